/*
 * Receives the profile request started by FacebookBridge.handleLoginResult and reports the outcome
 * to Unity's ThirdPlatform.FacebookLoginCallBack as JSON. Success sends code 0 with the user id
 * and name; failure sends code 2 with empty fields.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import com.facebook.FacebookException;
import com.facebook.internal.Utility;
import com.app.game.platform.utils.Logger;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;

class ProfileCallback implements Utility.GraphMeRequestWithCacheCallback {

    final FacebookBridge bridge;

    ProfileCallback(FacebookBridge bridge) {
        this.bridge = bridge;
    }


    //成功
    @Override
    public void onSuccess(JSONObject user) {
        String uid = user.optString("id"); // facebook userId.
        // optString returns "" for a missing key, so a missing id or name is sent as an empty
        // field.
        if (uid != null) {
            String uname = user.optString("name");
            // For example, id "42" and name "x" give
            // {"resultCode":"0","accountName":"42","nickName":"x"}.
            UnityPlayer.UnitySendMessage("ThirdPlatform", "FacebookLoginCallBack", String.format("{\"resultCode\":\"%s\",\"accountName\":\"%s\",\"nickName\":\"%s\"}", 0, uid, uname));
        }
    }

    @Override
    public void onFailure(FacebookException e) {
        Logger.logError("--- WHBMSETQHG", "Got unexpected exception: " + e);
        UnityPlayer.UnitySendMessage("ThirdPlatform", "FacebookLoginCallBack", String.format("{\"resultCode\":\"%s\",\"accountName\":\"%s\",\"nickName\":\"%s\"}", 2, "", ""));
    }
}
