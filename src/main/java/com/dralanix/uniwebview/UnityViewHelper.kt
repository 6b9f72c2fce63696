/*
 * Each step is null-safe: with no current activity, content view or child, the call does nothing.
 */
package com.dralanix.uniwebview

import android.view.ViewGroup
import com.unity3d.player.UnityPlayer

object UnityViewHelper {
    /** Gives Unity's view, the activity's first content view, its focus back. */
    fun refreshView() {
        UnityPlayer.currentActivity?.findViewById<ViewGroup>(android.R.id.content)?.getChildAt(0)?.requestFocus()
    }
}
