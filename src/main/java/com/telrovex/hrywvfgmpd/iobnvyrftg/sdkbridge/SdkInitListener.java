/*
 * Finishes FacebookBridge setup once the Facebook SDK reports it is initialized. It creates the
 * event logger, activates app event logging for the application and creates the shared callback
 * manager. It then registers LoginCallback through LoginManager and ShareCallback through a new
 * ShareDialog on the stored activity.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import android.app.Activity;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.login.LoginManager;
import com.facebook.share.widget.ShareDialog;

/**
 *
 * 初始化结果回调
 * */
class SdkInitListener implements FacebookSdk.InitializeCallback {

    final FacebookBridge bridge;
    final Activity activity;

    SdkInitListener(FacebookBridge bridge, Activity activity) {
        this.bridge = bridge;
        this.activity = activity;
    }

    @Override
    public void onInitialized() {
        Log.i("Unity", "初始化完成");
        // These assignments make FacebookBridge.logEvent, setUserId and shareLink usable.
        bridge.appEventsLogger = AppEventsLogger.newLogger(activity);
        //当您的管理活动的生命​​周期开始和结束时，您必须明确记录应用程序事件。在Android中，记录器可以与管理活动生命周期的Application或Activity一起使用
        AppEventsLogger.activateApp(activity.getApplication());

        // One callbackManager serves both login and share, so FacebookBridge.onActivityResult
        // feeds results to both callbacks.
        bridge.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance()
                .registerCallback(//添加要在Facebook登录流程中申请或尝试的回调。
                        bridge.callbackManager,
                        new LoginCallback(this)
                );

        //分享
        bridge.shareDialog = new ShareDialog(activity);
        //注册用于分享结果的回调。
        bridge.shareDialog.registerCallback(
                bridge.callbackManager,
                new ShareCallback(this)
        );
    }
}
