/*
 * Small replacement for the custom tabs part of androidx.browser, which the registries here do not
 * serve: the members that com.dralanix.uniwebview calls, speaking the custom tabs protocol (the
 * service action, and the session and toolbar colour extras of the VIEW intent).
 */
package androidx.browser.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import java.util.List;

public class CustomTabsClient {
    public static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    final ComponentName componentName;

    CustomTabsClient(ComponentName componentName) {
        this.componentName = componentName;
    }

    /** The first installed package that offers the custom tabs service, among packages if not null. */
    public static String getPackageName(Context context, List<String> packages) {
        // Unlike androidx.browser, which tries the default browser's package first, this stub
        // returns the first package answering the service action, in query order.
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION);
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(intent, 0)) {
            String name = info.serviceInfo.packageName;
            if (packages == null || packages.contains(name)) {
                return name;
            }
        }
        return null;
    }

    public static boolean bindCustomTabsService(Context context, String packageName, CustomTabsServiceConnection connection) {
        Intent intent = new Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(packageName);
        return context.bindService(intent, connection, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
    }

    public CustomTabsSession newSession(CustomTabsCallback callback) {
        return new CustomTabsSession(callback, componentName);
    }
}
