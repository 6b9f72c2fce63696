/*
 * Creates a CustomTab for the given name and URL on Unity's current activity with an empty
 * callback; a null URL becomes an empty string.
 */
package com.dralanix.uniwebview

import com.unity3d.player.UnityPlayer

internal class OpenCustomTabAction(
    private val url: String?,
    private val name: String
) : () -> Unit {

    override fun invoke() {
        val activity = UnityPlayer.currentActivity
        CustomTab(
            activity = activity,
            name = name,
            url = url ?: "",
            callback = object : CustomTabCallback {}
        )
    }
}
