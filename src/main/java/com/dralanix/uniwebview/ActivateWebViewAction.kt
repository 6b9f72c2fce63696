/*
 * Singleton action that marks the given web view container active by calling setActive(true).
 */
package com.dralanix.uniwebview

internal object ActivateWebViewAction : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        container.setActive(true)
    }
}
