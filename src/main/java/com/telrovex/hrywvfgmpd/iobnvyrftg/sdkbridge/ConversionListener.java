/*
 * Receives AppsFlyer attribution callbacks for one AppsFlyerBridge. On conversion success it
 * stores device identifiers and the raw conversion map as JSON strings on the owner, then sends
 * "success" to the Unity object ThirdPlatform. On failure it sends "fail" to the same Unity method
 * and leaves the owner's fields unchanged.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import android.content.Context;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.app.game.platform.utils.Logger;
import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

class ConversionListener implements AppsFlyerConversionListener {

    final AppsFlyerBridge owner;
    final Context context;

    ConversionListener(AppsFlyerBridge owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> map) {
        Logger.logDebug("--- YJKRQODWIW","onAppOpenAttribution: " + map.toString());
    }

    @Override
    public void onAttributionFailure(String s) {
        Logger.logDebug("--- YJKRQODWIW", "onAttributionFailure: ");
    }
    @Override
    public void onConversionDataSuccess(Map<String, Object> map) {
        Logger.logDebug("--- YJKRQODWIW",map.toString());

        //获取AppsFlyer Id 等标识
        Map<String, String> ids = new HashMap();
        // The three identifiers go into one map keyed AfUID, AttrId and OutOfStore, so Unity reads
        // them as a single JSON object through getAttributionIds.
        ids.put("AfUID",AppsFlyerLib.getInstance().getAppsFlyerUID(context));
        ids.put("AttrId",AppsFlyerLib.getInstance().getAttributionId(context));
        ids.put("OutOfStore", AppsFlyerLib.getInstance().getOutOfStore(context));
        owner.attributionIds = new JSONObject(ids).toString();
        //获取归因数据
        owner.conversionData = new JSONObject(map).toString();
        // Unity is notified only after both fields are written, so a getter call made from its
        // handler sees the new values.
        UnityPlayer.UnitySendMessage("ThirdPlatform", "AppsFlyerConversionDataSuccessCallBack", "success");
    }

    @Override
    public void onConversionDataFail(String s) {
        Logger.logDebug("--- YJKRQODWIW",s);
        UnityPlayer.UnitySendMessage("ThirdPlatform", "AppsFlyerConversionDataSuccessCallBack", "fail");
    }
}
