/*
 * Maps the three Facebook login outcomes onto FacebookBridge.handleLoginResult codes. Success
 * passes 0 with the result's access token, cancel passes 1 and error passes 2, the last two with a
 * null token.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;
import com.app.game.platform.utils.Logger;

class LoginCallback implements FacebookCallback<LoginResult> {
    /**
     * Reports go to initListener.bridge, the FacebookBridge whose init registered this callback.
     */
    final SdkInitListener initListener;

    LoginCallback(SdkInitListener sdkInitListener) {
        initListener = sdkInitListener;
    }

    @Override
    public void onCancel() {
        Logger.logDebug("--- WHBMSETQHG","------------------------ onCancel ==  ");
        initListener.bridge.handleLoginResult(1, null);
    }

    //登录成功回调
    @Override
    public void onSuccess(LoginResult loginResult) {
        Logger.logDebug("--- WHBMSETQHG","------------------------ onSuccess ==  ");
        AccessToken accessToken = loginResult.getAccessToken();
        initListener.bridge.handleLoginResult(0, accessToken);
    }

    @Override
    public void onError(FacebookException e) {
        Logger.logDebug("--- WHBMSETQHG","------------------------ onError ==  ");
        initListener.bridge.handleLoginResult(2, null);
    }
}
