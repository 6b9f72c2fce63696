/*
 * Stand-in for part of the Facebook SDK, a sign-in, sharing and ad service that this project does
 * not rebuild: only the members that the sdkbridge package calls, with no network.
 */
package com.facebook.internal;

import com.facebook.FacebookException;

import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class Utility {
    public interface GraphMeRequestWithCacheCallback {
        void onSuccess(JSONObject userInfo);

        void onFailure(FacebookException error);
    }

    /** The Graph "me" answer for each access token, registered by the example or a test. */
    public static final Map<String, JSONObject> profiles = new ConcurrentHashMap<>();

    public static void getGraphMeRequestWithCacheAsync(String accessToken, GraphMeRequestWithCacheCallback callback) {
        // Answers at once, before returning, from profiles; the SDK may fetch over the network.
        JSONObject profile = profiles.get(accessToken);
        if (profile != null) {
            callback.onSuccess(profile);
        } else {
            callback.onFailure(new FacebookException("no profile for this access token"));
        }
    }
}
