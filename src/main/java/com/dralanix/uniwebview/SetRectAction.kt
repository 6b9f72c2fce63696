/*
 * Passes integer left, top, right and bottom edges unchanged to the container's setRect.
 */
package com.dralanix.uniwebview

internal class SetRectAction(
    private val left: Int,
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        container.setRect(left, top, right, bottom)
    }
}
