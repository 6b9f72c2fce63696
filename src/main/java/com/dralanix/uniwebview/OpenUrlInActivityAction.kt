/*
 * Forwards a URL and title to WebViewLauncher.openInActivity, using Unity's current activity as
 * read when the action runs.
 */
package com.dralanix.uniwebview

import com.unity3d.player.UnityPlayer

internal class OpenUrlInActivityAction(
    private val url: String,
    private val title: String
) : () -> Unit {
    override fun invoke() {
        val activity = UnityPlayer.currentActivity
        WebViewLauncher.openInActivity(activity, url, title)
    }
}
