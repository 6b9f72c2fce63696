/*
 * Calls show with visible set to true and the stored transition settings, returning show's Boolean
 * result to the caller. Unlike WebViewShowAction, loadingText may be null.
 */
package com.dralanix.uniwebview

internal class WebViewShowMapper(
    private val withEffect: Boolean,
    private val transitionIndex: Int,
    private val transitionRatio: Float,
    private val loadingText: String?
) : (WebViewContainer) -> Boolean {

    override fun invoke(container: WebViewContainer): Boolean = container.show(
        visible = true,
        withEffect = withEffect,
        transitionIndex = transitionIndex,
        transitionRatio = transitionRatio,
        loadingText = loadingText
    )
}
