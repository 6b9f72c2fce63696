/*
 * Constructing a tab has effects: it replaces any tab already registered under the same name and
 * starts binding to the browser's service at once. When getPackageName finds no browser package,
 * only an error is logged, and client and session stay null.
 */
package com.dralanix.uniwebview

import android.app.Activity
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsSession

/**
 * A named custom tab: registers itself in CustomTabManager and binds a browser's custom tabs
 * service; a launch asked for before the service connects runs when it connects.
 */
class CustomTab(val activity: Activity, val name: String, val url: String, val callback: CustomTabCallback) {

    var client: CustomTabsClient? = null
    var session: CustomTabsSession? = null
    var pendingLaunch = false
    var color: Int? = null

    init {
        CustomTabManager.tabs[name] = this
        val packageName = CustomTabsClient.getPackageName(activity, null)
        if (packageName == null) {
            UniWebViewLogger.error("No browser offers custom tabs for $name")
        } else {
            CustomTabsClient.bindCustomTabsService(activity, packageName, CustomTabServiceConnection(this))
        }
    }
}
