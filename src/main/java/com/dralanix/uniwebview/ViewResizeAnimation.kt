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
     * This is the size when constructed, not endWidth or endHeight.
     */
    val targetWidth: Int = view.width
    val targetHeight: Int = view.height

    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // On the last frame without fill, the view goes back to the size it had when the animation
        // was built.
        if (interpolatedTime == 1f && !isFillEnabled) {
            view.layoutParams.height = targetHeight
            view.layoutParams.width = targetWidth
        } else {
            // A zero delta leaves that side's layout param untouched.
            if (heightDelta != 0) {
                // For example, start 100, end 300 at time 0.5 gives 200.
                view.layoutParams.height = (startHeight + heightDelta * interpolatedTime).toInt()
            }
            if (widthDelta != 0) {
                view.layoutParams.width = (startWidth + widthDelta * interpolatedTime).toInt()
            }
        }
        view.requestLayout()
    }
}
