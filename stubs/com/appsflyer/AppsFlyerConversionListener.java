/*
 * Stand-in for part of the AppsFlyer SDK, an attribution service that this project does not
 * rebuild: only the members that the sdkbridge package calls, with no network. It keeps the
 * listeners it is given, so that the example or a test can play the service.
 */
package com.appsflyer;

import java.util.Map;

public interface AppsFlyerConversionListener {
    void onConversionDataSuccess(Map<String, Object> conversionData);

    void onConversionDataFail(String error);

    void onAppOpenAttribution(Map<String, String> attributionData);

    void onAttributionFailure(String error);
}
