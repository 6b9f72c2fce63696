/*
 * Each float is truncated toward zero, so 12.9 gives 12 pixels; with no content view the call does
 * nothing.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.view.View

/** Pads the activity's content view, in pixels. */
fun Activity.updatePadding(left: Float, top: Float, right: Float, bottom: Float) {
    findViewById<View>(android.R.id.content)?.setPadding(left.toInt(), top.toInt(), right.toInt(), bottom.toInt())
}
