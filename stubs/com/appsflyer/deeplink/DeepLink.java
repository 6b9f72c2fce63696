/*
 * Stand-in for part of the AppsFlyer SDK, an attribution service that this project does not
 * rebuild: only the members that the sdkbridge package calls, with no network. It keeps the
 * listeners it is given, so that the example or a test can play the service.
 */
package com.appsflyer.deeplink;

import org.json.JSONObject;

/** The parameters of a resolved deep link. */
public class DeepLink {
    private final JSONObject values;

    public DeepLink(JSONObject values) {
        this.values = values;
    }

    public String getDeepLinkValue() {
        return getStringValue("deep_link_value");
    }

    public String getStringValue(String key) {
        return values.has(key) ? values.optString(key) : null;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
