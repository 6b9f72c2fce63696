/*
 * Small replacement for the custom tabs part of androidx.browser, which the registries here do not
 * serve: the members that com.dralanix.uniwebview calls, speaking the custom tabs protocol (the
 * service action, and the session and toolbar colour extras of the VIEW intent).
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** Hands a client for the bound browser's custom tabs service to onCustomTabsServiceConnected. */
public abstract class CustomTabsServiceConnection implements ServiceConnection {

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // Ignores the binder, which androidx wraps into the client it builds.
        onCustomTabsServiceConnected(name, new CustomTabsClient(name));
    }
}
