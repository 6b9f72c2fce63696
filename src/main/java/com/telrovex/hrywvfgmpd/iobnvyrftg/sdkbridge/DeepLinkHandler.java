/*
 * Handles AppsFlyer deep link results. When a link is found, it passes the link's deep link value
 * and its deep_link_sub1 parameter to Unity's ThirdPlatform.ShareInstallBack as JSON, under the
 * keys agentid and RefererID. Not-found and error results are only logged, and nothing is sent to
 * Unity in those cases.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import androidx.annotation.NonNull;

import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkListener;
import com.appsflyer.deeplink.DeepLinkResult;
import com.app.game.platform.utils.Logger;
import com.unity3d.player.UnityPlayer;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

class DeepLinkHandler implements DeepLinkListener {

    final AppsFlyerBridge owner;

    DeepLinkHandler(AppsFlyerBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onDeepLinking(@NonNull @NotNull DeepLinkResult deepLinkResult) {
        DeepLinkResult.Status deepLinkResultStatus = deepLinkResult.getStatus();
        if(deepLinkResultStatus == DeepLinkResult.Status.FOUND) {
            Logger.logDebug("--- YJKRQODWIW", "Deep link found");
            DeepLink deepLinkObj = deepLinkResult.getDeepLink();
            // Calling toString on the deep link also acts as a null check: a null link throws
            // here, and the handler returns before reading any values.
            try {
                Logger.logDebug("--- YJKRQODWIW", "The DeepLink data is: " + deepLinkObj.toString());
            } catch (Exception e) {
                Logger.logDebug("--- YJKRQODWIW", "DeepLink data came back null");
                return;
            }
            String deepLinkValue = null;
            String deepLinkSub1 = null;
            // If either read throws, the handler logs and returns without sending anything to
            // Unity.
            try{
                deepLinkValue = deepLinkObj.getDeepLinkValue();
                deepLinkSub1 = deepLinkObj.getStringValue("deep_link_sub1");
            } catch (Exception e) {
                Logger.logDebug("--- YJKRQODWIW", "Custom param fruit_name was not found in DeepLink data");
                return;
            }
            // JSONObject.put with a null value removes the key. A missing sub1 therefore gives
            // {"agentid":"x"} rather than a null RefererID entry.
            JSONObject json = new JSONObject();
            try {
                json.put("agentid",deepLinkValue);
                json.put("RefererID", deepLinkSub1);
                UnityPlayer.UnitySendMessage("ThirdPlatform", "ShareInstallBack", json.toString());
            } catch (JSONException e) {
                Logger.logError("--- YJKRQODWIW"," == printStackTrace");
                e.printStackTrace();
            }

        }
        else if(deepLinkResultStatus == DeepLinkResult.Status.NOT_FOUND) {
            Logger.logDebug("--- YJKRQODWIW", "Deep link not found");
            return;
        }
        else {
            DeepLinkResult.Error error = deepLinkResult.getError();
            Logger.logDebug("--- YJKRQODWIW", "There was an error getting Deep Link data: " + error.toString());
            return;
        }
    }
}
