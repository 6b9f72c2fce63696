/*
 * Small replacement for the custom tabs part of androidx.browser, which the registries here do not
 * serve: the members that com.dralanix.uniwebview calls, speaking the custom tabs protocol (the
 * service action, and the session and toolbar colour extras of the VIEW intent).
 */
package androidx.browser.customtabs;

import android.os.Bundle;

/** Receives the browser's navigation events for a session. */
public class CustomTabsCallback {
    public void onNavigationEvent(int navigationEvent, Bundle extras) {
    }
}
