/*
 * Only onNavigationEvent is overridden; the callback is read from the host at each event, and the
 * library's other callbacks keep their default behaviour.
 */
package com.dralanix.uniwebview

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback

/** Hands the session's navigation events to the tab's callback. */
class CustomTabSessionCallback(private val host: CustomTab) : CustomTabsCallback() {

    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        host.callback.onNavigationEvent(navigationEvent, extras)
    }
}
