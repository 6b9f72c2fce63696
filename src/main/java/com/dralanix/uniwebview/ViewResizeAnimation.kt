/*
 * Animates a view's layout width and height from start to end values by linear interpolation, then
 * writes the layout params and requests layout on each frame.
 */
package com.dralanix.uniwebview

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation

class ViewResizeAnimation(
    view: ViewTarget,
    val startWidth: Int,
    endWidth: Int,
    val startHeight: Int,
    endHeight: Int
): Animation() {

    val view: View = view

    val widthDelta: Int = endWidth - startWidth
    val heightDelta: Int = endHeight - startHeight

    /**
     * The size the view ends at.
     */
    val targetWidth: Int = endWidth
    val targetHeight: Int = endHeight

    /**
     * For example, width 100 to 300 at interpolatedTime 0.5 gives 100 + 200 * 0.5 = 200, and toInt
     * drops any fraction.
     */
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // On the last frame without fill, the view is set to the end size.
        if (interpolatedTime == 1f && !isFillEnabled) {
            view.layoutParams.height = targetHeight
            view.layoutParams.width = targetWidth
        } else {
            // With a zero delta, that dimension's layout param is never written, so it keeps
            // whatever value it already had.
            if (heightDelta != 0) {
                view.layoutParams.height = (startHeight + heightDelta * interpolatedTime).toInt()
            }
            if (widthDelta != 0) {
                view.layoutParams.width = (startWidth + widthDelta * interpolatedTime).toInt()
            }
        }
        view.requestLayout()
    }
}
