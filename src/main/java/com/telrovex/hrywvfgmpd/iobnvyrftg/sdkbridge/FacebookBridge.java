/*
 * Wraps the Facebook SDK behind a lazily created shared instance for sharing, event logging and
 * login. init configures and starts the SDK, and its SdkInitListener then fills appEventsLogger,
 * callbackManager and shareDialog. So logEvent, setUserId, onActivityResult and type 1 shares
 * depend on that callback having run first. Login results flow from LoginManager through
 * LoginCallback into handleLoginResult. That method either fetches the profile via ProfileCallback
 * or reports the failure code to Unity's ThirdPlatform.FacebookLoginCallBack as JSON.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.gameshell.client.bridge.GlobalConfig;
import com.app.game.platform.utils.ContextHolder;
import com.app.game.platform.utils.ImageLoader;
import com.app.game.platform.utils.Logger;
import com.slotsboom_aar.game.R;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

public class FacebookBridge {
    static FacebookBridge instance;

    public static FacebookBridge getInstance() {
        if (null == instance) {
            instance = new FacebookBridge();
        }
        return instance;
    }

    /**
     * All three stay null until SdkInitListener.onInitialized assigns them; PhotoLoadCallback also
     * shows its content through shareDialog.
     */
    AppEventsLogger appEventsLogger;
    ShareDialog shareDialog;
    CallbackManager callbackManager;

    public void shareLink(int type, String link) {
        ShareLinkContent.Builder builder = new ShareLinkContent.Builder();
        builder.setContentUrl(Uri.parse(link));
        ShareLinkContent content = builder.build();

        // Type 1 posts through the share dialog, and type 2 sends through the message dialog on
        // the current activity. Any other type builds the content and then does nothing with it.
        if (type == 1) {
            shareDialog.show(content);
        } else if (type == 2) {
            MessageDialog.show(ContextHolder.getInstance().getActivity(), content);
        }
    }

    /**
     * keyValuePairs holds keys and values joined by '@', read two at a time, e.g.
     * "level@3@mode@fast" gives level=3 and mode=fast. value must parse as a double, e.g. "1.5".
     */
    public void logEvent(String eventName, String keyValuePairs, String value) {
        Bundle params = new Bundle();
        if (keyValuePairs != null && !keyValuePairs.isEmpty()) {
            String[] parts = keyValuePairs.split("@", -1);
            // 参数格式：key@value@key@value...
            int counter = 0;
            while (counter + 1 < parts.length) {
                params.putString(parts[counter], parts[counter + 1]);
                counter = counter + 2;
            }
        }

        // The value is parsed after the parameters are built, so a null or non-numeric value
        // throws before anything is logged.
        double data = Double.parseDouble(value);
        Logger.logDebug("--- WHBMSETQHG",
                "事件参数 ===  "+eventName+params.toString());
        appEventsLogger.logEvent(eventName, data, params);

    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Login and share results arrive only if the hosting activity forwards its
        // onActivityResult here, because both callbacks are registered with this callbackManager.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void init(Activity activity) {

        // When GlobalConfig.logEnabled is false, init returns at once and none of the SDK fields
        // are ever set.
        if(!GlobalConfig.logEnabled) return;
        FacebookSdk.setApplicationId(activity.getString(R.string.facebook_app_id));
        FacebookSdk.setAutoInitEnabled(true);
        // The client token is set only when GlobalConfig.pendingMessage is non-empty; otherwise
        // the SDK keeps whatever token it already has.
        if(!GlobalConfig.pendingMessage.isEmpty()) {
            FacebookSdk.setClientToken(GlobalConfig.pendingMessage);
        }
        FacebookSdk.fullyInitialize();

        // The listener passed here completes setup on this bridge once the SDK is ready.
        FacebookSdk.sdkInitialize(activity.getApplicationContext(), new SdkInitListener(this, activity));
    }

    public void setUserId(String userId) {
        appEventsLogger.setUserID(userId);
    }

    public void sharePhoto(String url) {
        ImageLoader.getInstance().loadBitmap(url, new PhotoLoadCallback(this));
    }

    public void logout() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        if (isLoggedIn) {
            //退出登录。
            LoginManager.getInstance().logOut();
        }
    }

    public void login() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = accessToken != null && !accessToken.isExpired();

        // An existing unexpired token skips the login screen and goes straight to the profile
        // request with code 0.
        if (isLoggedIn) {
            handleLoginResult(0, accessToken);
        } else {
            // Initiate a login request。简单来说就是掉起授权页面，获取是否通过授权
            LoginManager.getInstance().
                    logInWithReadPermissions(
                            ContextHolder.getInstance().getActivity(),
                            Arrays.asList("public_profile")
                    );
        }
    }

    /**
     * 回调处理结果
     * @param code
     * @param token
     */
    final void handleLoginResult(int code, AccessToken token) {
        // Code 0 means a token is available. LoginCallback sends 1 for cancel and 2 for error.
        // Non-zero codes reach Unity with empty names, e.g.
        // {"resultCode":"1","accountName":"","nickName":""}.
        if (code == 0) {
            // Request user data
            Utility.getGraphMeRequestWithCacheAsync(
                    token.getToken(),
                    new ProfileCallback(this));
        } else {
            // User cancelled or error.
            UnityPlayer.UnitySendMessage("ThirdPlatform", "FacebookLoginCallBack", String.format("{\"resultCode\":\"%s\",\"accountName\":\"%s\",\"nickName\":\"%s\"}", code, "", ""));
        }
    }
}
