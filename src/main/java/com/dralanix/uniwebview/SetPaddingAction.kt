/*
 * Forwards four float padding values to the container's activity through updatePadding, in left,
 * top, right, bottom order.
 */
package com.dralanix.uniwebview

internal class SetPaddingAction(
    private val left: Float,
    private val top: Float,
    private val right: Float,
    private val bottom: Float
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        container.activity.updatePadding(left, top, right, bottom)
    }
}
