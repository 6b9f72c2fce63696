package com.dralanix.uniwebview

/**
 * Same show call as WebViewShowMapper, but it drops the result and needs a non-null loading text.
 */
internal class WebViewShowAction(
    private val visible: Boolean,
    private val index: Int,
    private val ratio: Float,
    private val text: String
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        container.show(
            using = true,
            withEffect = visible,
            transitionIndex = index,
            transitionRatio = ratio,
            loadingText = text
        )
    }
}
