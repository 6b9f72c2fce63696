/*
 * Small replacement for the custom tabs part of androidx.browser, which the registries here do not
 * serve: the members that com.dralanix.uniwebview calls, speaking the custom tabs protocol (the
 * service action, and the session and toolbar colour extras of the VIEW intent).
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.os.Binder;
import android.os.IBinder;

/** A session with the bound browser; its token travels in the VIEW intent. */
public final class CustomTabsSession {
    final CustomTabsCallback callback;
    final ComponentName componentName;
    /**
     * A fresh Binder, where androidx uses the callback's own binder as token.
     */
    final IBinder token = new Binder();

    CustomTabsSession(CustomTabsCallback callback, ComponentName componentName) {
        this.callback = callback;
        this.componentName = componentName;
    }
}
