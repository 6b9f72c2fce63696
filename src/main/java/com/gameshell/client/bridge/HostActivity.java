/*
 * ContextHolder receives the activity before DeepLinkHelper sees the launch intent, and intents
 * that reach the running activity later take the same route through onNewIntent.
 */
package com.gameshell.client.bridge;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.MineRio.softInput.OrientationInputWatcher;
import com.app.game.platform.utils.ContextHolder;
import com.app.game.platform.utils.DeepLinkHelper;
import com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge.FacebookBridge;

/**
 * The app's main activity: hands itself to ContextHolder and forwards deep links, activity results
 * and configuration changes to the packages that need them.
 */
public class HostActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextHolder.getInstance().setActivity(this);
        DeepLinkHelper.handleDeepLink(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the intent that first started the
        // activity.
        setIntent(intent);
        DeepLinkHelper.handleDeepLink(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to FacebookBridge whatever the request code; the login result in
        // Example arrives this way.
        FacebookBridge.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this only for changes the activity declares it handles; for others it
        // recreates the activity instead.
        OrientationInputWatcher.onConfigurationChanged(newConfig);
    }
}
