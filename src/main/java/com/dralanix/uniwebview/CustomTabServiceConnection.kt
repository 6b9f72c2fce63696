/*
 * Ties the Custom Tabs service lifecycle to a CustomTab host. Connecting stores the client on the
 * host, and if the host flagged a launch as pending, it opens the host's url right away.
 * Disconnecting clears the client.
 */
package com.dralanix.uniwebview

import android.content.ComponentName
import android.net.Uri
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection

class CustomTabServiceConnection(val host: CustomTab): CustomTabsServiceConnection() {
    override fun onCustomTabsServiceConnected(name: ComponentName, client: CustomTabsClient) {
        host.client = client
        if (host.pendingLaunch) {
            if (client != null) {
                if (host.session == null) {
                    // The session is created only when the host has none, so later launches reuse
                    // it and its callback.
                    host.session = client.newSession(CustomTabSessionCallback(host))
                }
                val builder = CustomTabsIntent.Builder(host.session)
                host.color?.let { builder.setToolbarColor(it) }
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(host.activity, Uri.parse(host.url))
                // Clearing the flag after launching stops a later reconnect from opening the url
                // again.
                host.pendingLaunch = false
            } else {
                host.pendingLaunch = true
            }
        }
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        host.client = null
    }
}
