/*
 * Stand-in for part of the Facebook SDK, a sign-in, sharing and ad service that this project does
 * not rebuild: only the members that the sdkbridge package calls, with no network.
 */
package com.facebook.appevents;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the logged events and the user id where a test can read them. */
public class AppEventsLogger {
    /** Each logged event as {name, valueToSum, params}. */
    public static final List<Object[]> events = new CopyOnWriteArrayList<>();
    private static String userId;

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    /**
     * Does nothing; the SDK logs an app-activation event here.
     */
    public static void activateApp(Application application) {
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        // Only recorded, never sent.
        events.add(new Object[] { eventName, valueToSum, parameters });
    }

    public static void setUserID(String userID) {
        userId = userID;
    }

    public static String getUserID() {
        return userId;
    }
}
