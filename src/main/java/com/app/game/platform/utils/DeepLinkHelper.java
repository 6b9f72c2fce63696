/*
 * Reads the intent's URI and, for one fixed scheme, passes a non-empty roomid query value to
 * Unity's ThirdPlatform object as ReceiveMobAppLink. For example, a link ending in ?roomid=42
 * sends "42". Other schemes, a missing roomid and an empty roomid are ignored.
 */
package com.app.game.platform.utils;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class DeepLinkHelper {
    /**
     *  解析deeplink并发送到unity3d
     */
    public static void handleDeepLink(Intent intent) {
        Uri data = intent.getData();
        if (data!= null&& data.getScheme().equals("starglow777")){
            String roomid=data.getQueryParameter("roomid");
            Log.e("Unity", "Andriod WVNLQFHOTC roomid : "+roomid);
            if (roomid!= null&&!roomid.equals("")){
                UnityPlayer.UnitySendMessage("ThirdPlatform", "ReceiveMobAppLink", roomid);
            }
        }
    }
}
