/*
 * Sets the title of the container's activity to the given string.
 */
package com.dralanix.uniwebview

internal class SetTitleAction(private val title: String) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        container.activity.setTitle(title)
    }
}
