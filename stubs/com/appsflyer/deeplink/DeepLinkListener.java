/*
 * Stand-in for part of the AppsFlyer SDK, an attribution service that this project does not
 * rebuild: only the members that the sdkbridge package calls, with no network. It keeps the
 * listeners it is given, so that the example or a test can play the service.
 */
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
