/*
 * Stand-in for part of the AppsFlyer SDK, an attribution service that this project does not
 * rebuild: only the members that the sdkbridge package calls, with no network. It keeps the
 * listeners it is given, so that the example or a test can play the service.
 */
package com.appsflyer;

import android.content.Context;

import com.appsflyer.deeplink.DeepLinkListener;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public String devKey;
    public boolean started;
    public boolean debugLog;
    public AppsFlyerConversionListener conversionListener;
    public DeepLinkListener deepLinkListener;
    /** Each logged event as {name, values}. */
    public final List<Object[]> events = new CopyOnWriteArrayList<>();
    private final String uid = UUID.randomUUID().toString();

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.devKey = devKey;
        conversionListener = listener;
        return this;
    }

    public void start(Context context) {
        // Only sets the flag; no launch is reported, so the conversion listener is never called
        // here.
        started = true;
    }

    public void setDebugLog(boolean debugLog) {
        this.debugLog = debugLog;
    }

    public void subscribeForDeepLink(DeepLinkListener listener) {
        deepLinkListener = listener;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        // Only recorded; nothing is sent.
        events.add(new Object[] { eventName, values });
    }

    public String getAppsFlyerUID(Context context) {
        return uid;
    }

    /** The Facebook attribution id; null, as on a device without the Facebook app. */
    public String getAttributionId(Context context) {
        return null;
    }

    /** The out-of-store channel; null, as for an app installed from the store. */
    public String getOutOfStore(Context context) {
        return null;
    }
}
