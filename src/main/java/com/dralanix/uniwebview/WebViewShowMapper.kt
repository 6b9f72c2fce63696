package com.dralanix.uniwebview

/**
 * Like WebViewShowAction, but returns the Boolean from show and allows a null loading text.
 */
internal class WebViewShowMapper(
    private val visible: Boolean,
    private val index: Int,
    private val ratio: Float,
    private val text: String?
) : (WebViewContainer) -> Boolean {

    override fun invoke(container: WebViewContainer): Boolean = container.show(
        using = true,
        withEffect = visible,
        transitionIndex = index,
        transitionRatio = ratio,
        loadingText = text
    )
}
