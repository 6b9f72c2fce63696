/*
 * Stand-in for part of the Facebook SDK, a sign-in, sharing and ad service that this project does
 * not rebuild: only the members that the sdkbridge package calls, with no network.
 */
package com.facebook;

/** The signed-in user's token; nobody is signed in until a sign-in succeeds. */
public final class AccessToken {
    /**
     * Kept in memory only; the SDK also caches it in shared preferences.
     */
    private static AccessToken current;

    private final String token;
    private final long expiresAtMillis;

    public AccessToken(String token, long expiresAtMillis) {
        this.token = token;
        this.expiresAtMillis = expiresAtMillis;
    }

    public static AccessToken getCurrentAccessToken() {
        return current;
    }

    public static void setCurrentAccessToken(AccessToken token) {
        current = token;
    }

    public String getToken() {
        return token;
    }

    public boolean isExpired() {
        return System.currentTimeMillis() >= expiresAtMillis;
    }
}
