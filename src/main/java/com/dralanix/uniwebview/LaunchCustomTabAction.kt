/*
 * Launches a registered custom tab's URL through a Custom Tabs intent on the tab's activity, but
 * only once a client is available. A session is created once and stored on the tab for reuse.
 */
package com.dralanix.uniwebview

import android.net.Uri
import androidx.browser.customtabs.CustomTabsIntent

internal class LaunchCustomTabAction(private val name: String) : () -> Unit {

    override fun invoke() {
        // Unknown tab names are ignored.
        val customTab = CustomTabManager.tabs[name] ?: return
        val client = customTab.client
        // With no client yet, the launch is marked pending on the tab instead of being dropped.
        if (client == null) {
            customTab.pendingLaunch = true
            return
        }

        val session = customTab.session ?: client.newSession(CustomTabSessionCallback(customTab))
            .also { customTab.session = it }

        val tabIntentBuilder = CustomTabsIntent.Builder(session)
        // The toolbar color is applied only when one has been set.
        customTab.color?.let { tabIntentBuilder.setToolbarColor(it) }
        tabIntentBuilder.build().launchUrl(customTab.activity, Uri.parse(customTab.url))
    }
}
