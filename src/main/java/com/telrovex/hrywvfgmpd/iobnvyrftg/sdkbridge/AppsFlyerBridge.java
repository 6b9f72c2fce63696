/*
 * Wraps the AppsFlyer SDK behind a lazily created shared instance. initSdk starts the SDK with the
 * dev key from GlobalConfig and registers a ConversionListener and a DeepLinkHandler, both of
 * which keep a reference back to this object. trackEvent forwards events with string parameters.
 * The listener fills attributionIds and conversionData once conversion data arrives, so the two
 * getters return an empty string until then.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;
import com.gameshell.client.bridge.GlobalConfig;
import com.app.game.platform.utils.Logger;

import java.util.HashMap;

public class AppsFlyerBridge {
    static AppsFlyerBridge instance;

    public static AppsFlyerBridge getInstance() {
        if (null == instance) {
            instance = new AppsFlyerBridge();
        }
        return instance;
    }

    /**
     * Both start empty and are overwritten with JSON text by
     * ConversionListener.onConversionDataSuccess.
     */
    String attributionIds = "";
    String conversionData = "";

    /**
     * The conversion listener is handed over in init, before start, so results land on this
     * object; the deep link subscription is added last.
     */
    private void initAppsFlyer(Context context, boolean debug) {
        //init AppsFlyer SDK
        String devKey = GlobalConfig.appKey;
        ConversionListener conversionListener = new ConversionListener(this,context);
        AppsFlyerLib.getInstance().init(devKey, conversionListener, context);
        AppsFlyerLib.getInstance().start(context);
        AppsFlyerLib.getInstance().setDebugLog(debug);
        AppsFlyerLib.getInstance().subscribeForDeepLink(new DeepLinkHandler(this));
    }

    public void initSdk(Context context, boolean isDebug) {
        // Any exception from SDK setup is printed and swallowed, so the caller gets no signal that
        // init failed.
        try {
            initAppsFlyer(context, isDebug);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void trackEvent(Context context, String eventName, String keyValuePairs) {
        HashMap<String, Object> values = new HashMap<>();

        // keyValuePairs must not be null here. It uses the same '@' pair format as
        // FacebookBridge.logEvent, e.g. "item@gem" gives item=gem, and all values stay strings.
        if (!keyValuePairs.isEmpty()) {
            // The -1 limit keeps trailing empty strings, so "a@" gives a="". With an odd count the
            // last key has no partner and is dropped: "a@1@b" gives only a=1. A repeated key keeps
            // its last value.
            String[] parts = keyValuePairs.split("@", -1);
            // 参数格式：key@value@key@value...
            int counter = 0;
            while (counter + 1 < parts.length) {
                values.put(parts[counter], parts[counter + 1]);
                counter = counter + 2;
            }
        }

        Logger.logDebug("--- YJKRQODWIW",
                "事件参数 ===  "+eventName+values.toString());
        AppsFlyerLib.getInstance().logEvent(context, eventName, values);
    }

    public String getAttributionIds() {
        // Turns a null field into "" so callers get an empty string rather than null.
        if (null == attributionIds) {
            attributionIds = "";
        }
        return attributionIds;
    }
    public String getConversionData() {
        if (null == conversionData) {
            conversionData = "";
        }
        return conversionData;
    }

}
