/*
 * Stand-in for part of the Facebook SDK, a sign-in, sharing and ad service that this project does
 * not rebuild: only the members that the sdkbridge package calls, with no network.
 */
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    public interface InitializeCallback {
        void onInitialized();
    }

    static String applicationId;

    public static void setApplicationId(String applicationId) {
        FacebookSdk.applicationId = applicationId;
    }

    /** Settings of the SDK build that the game links against; nothing here depends on them. */
    public static void setAutoInitEnabled(boolean value) {
    }

    /**
     * Ignores the value, which the SDK keeps as its client token.
     */
    public static void setClientToken(String value) {
    }

    public static void fullyInitialize() {
    }

    /** Initialization needs no network here, so it reports completion at once. */
    public static void sdkInitialize(Context context, InitializeCallback callback) {
        if (callback != null) {
            callback.onInitialized();
        }
    }
}
