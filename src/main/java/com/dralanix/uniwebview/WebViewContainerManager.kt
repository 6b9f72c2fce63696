/*
 * Keyed by name; WebViewPlugin.create overwrites an existing entry with the same name.
 */
package com.dralanix.uniwebview

object WebViewContainerManager {
    val containers = HashMap<String, WebViewContainer>()
}
