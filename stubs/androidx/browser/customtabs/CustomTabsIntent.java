/*
 * Small replacement for the custom tabs part of androidx.browser, which the registries here do not
 * serve: the members that com.dralanix.uniwebview calls, speaking the custom tabs protocol (the
 * service action, and the session and toolbar colour extras of the VIEW intent).
 */
package androidx.browser.customtabs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public final class CustomTabsIntent {
    public static final String EXTRA_SESSION = "android.support.customtabs.extra.SESSION";
    public static final String EXTRA_TOOLBAR_COLOR = "android.support.customtabs.extra.TOOLBAR_COLOR";

    public final Intent intent;

    CustomTabsIntent(Intent intent) {
        this.intent = intent;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent);
    }

    public static final class Builder {
        private final Intent intent = new Intent(Intent.ACTION_VIEW);

        /** The session's browser opens the url; without a session any browser may. */
        public Builder(CustomTabsSession session) {
            Bundle extras = new Bundle();
            extras.putBinder(EXTRA_SESSION, session == null ? null : session.token);
            intent.putExtras(extras);
            if (session != null && session.componentName != null) {
                intent.setPackage(session.componentName.getPackageName());
            }
        }

        public Builder setToolbarColor(int color) {
            intent.putExtra(EXTRA_TOOLBAR_COLOR, color);
            return this;
        }

        /**
         * The built intent carries only the session and toolbar colour extras; the
         * androidx.browser builder also adds others, such as the instant apps flag.
         */
        public CustomTabsIntent build() {
            return new CustomTabsIntent(intent);
        }
    }
}
