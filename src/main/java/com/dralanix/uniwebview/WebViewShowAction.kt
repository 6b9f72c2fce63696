/*
 * Makes a container visible by calling show with visible set to true and the stored transition
 * settings. Any value show returns is discarded, and loadingText is non-null here.
 */
package com.dralanix.uniwebview

internal class WebViewShowAction(
    private val withEffect: Boolean,
    private val transitionIndex: Int,
    private val transitionRatio: Float,
    private val loadingText: String
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        container.show(
            visible = true,
            withEffect = withEffect,
            transitionIndex = transitionIndex,
            transitionRatio = transitionRatio,
            loadingText = loadingText
        )
    }
}
