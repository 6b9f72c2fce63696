/*
 * Stand-in for part of the AppsFlyer SDK, an attribution service that this project does not
 * rebuild: only the members that the sdkbridge package calls, with no network. It keeps the
 * listeners it is given, so that the example or a test can play the service.
 */
package com.appsflyer.deeplink;

/** FOUND with a deep link, ERROR with an error, NOT_FOUND with neither. */
public class DeepLinkResult {
    public enum Status { FOUND, NOT_FOUND, ERROR }

    public enum Error { TIMEOUT, NETWORK, UNEXPECTED }

    private final DeepLink deepLink;
    private final Error error;

    public DeepLinkResult(DeepLink deepLink, Error error) {
        this.deepLink = deepLink;
        this.error = error;
    }

    public Status getStatus() {
        return deepLink != null ? Status.FOUND : error != null ? Status.ERROR : Status.NOT_FOUND;
    }

    public DeepLink getDeepLink() {
        return deepLink;
    }

    public Error getError() {
        return error;
    }
}
