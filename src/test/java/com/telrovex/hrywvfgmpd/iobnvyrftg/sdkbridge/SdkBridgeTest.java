/*
 * Robolectric tests of FacebookBridge and AppsFlyerBridge that script the SDK side through static
 * fields of the library classes (profiles, shown dialogs, logged events, registered listeners) and
 * read what reached Unity through UnityMessages. setUp resets that static state, seeds a profile
 * for token-42 and runs init on a fresh bridge and a new HostActivity. Login goes through a
 * sign-in activity started for a result, which answerSignIn answers.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.app.game.platform.PlatformTest;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.deeplink.DeepLink;
import com.appsflyer.deeplink.DeepLinkResult;
import com.facebook.AccessToken;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.MessageDialog;
import com.facebook.share.widget.ShareDialog;
import com.gameshell.client.bridge.GlobalConfig;
import com.gameshell.client.bridge.HostActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityMessages;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {
    private static final String LOGIN = "FacebookLoginCallBack";

    private HostActivity activity;
    private FacebookBridge facebook;

    @Before
    public void setUp() throws Exception {
        UnityMessages.clear();
        // A token left from another test would let login skip the sign-in screen, as the
        // valid-token test shows.
        AccessToken.setCurrentAccessToken(null);
        Utility.profiles.put("token-42", new JSONObject().put("id", "42").put("name", "Ann"));
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Must be true before init: with it false, init creates neither the callback manager nor
        // the share dialog.
        GlobalConfig.logEnabled = true;
        // Cleared so getInstance builds a new bridge for init to run on.
        FacebookBridge.instance = null;
        facebook = FacebookBridge.getInstance();
        facebook.init(activity);
    }

    /** Plays the sign-in screen that login opened: answers it with the result. */
    private void answerSignIn(int resultCode, Intent data) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // Fails the test if login opened anything but the sign-in screen.
        assertEquals(LoginManager.ACTION_SIGN_IN, request.intent.getAction());
        // Delivers the result to the activity as if that screen had finished.
        shadowOf(activity).receiveResult(request.intent, resultCode, data);
    }

    @Test
    public void signInReachesUnityWithTheProfile() {
        facebook.login();
        answerSignIn(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_TOKEN, "token-42"));
        // Success sends result code 0 with the profile's id as accountName and its name as
        // nickName.
        assertEquals("{\"resultCode\":\"0\",\"accountName\":\"42\",\"nickName\":\"Ann\"}", UnityMessages.last(LOGIN));
        assertEquals("token-42", AccessToken.getCurrentAccessToken().getToken());
    }

    @Test
    public void failedSignInsReachUnityWithTheirCodes() {
        facebook.login();
        // Cancelling gives result code 1, RESULT_FIRST_USER gives 2, and an OK whose token has no
        // profile also gives 2, each with empty names.
        answerSignIn(Activity.RESULT_CANCELED, null);
        assertEquals("{\"resultCode\":\"1\",\"accountName\":\"\",\"nickName\":\"\"}", UnityMessages.last(LOGIN));

        facebook.login();
        answerSignIn(Activity.RESULT_FIRST_USER, null);
        assertEquals("{\"resultCode\":\"2\",\"accountName\":\"\",\"nickName\":\"\"}", UnityMessages.last(LOGIN));

        // Cleared so the final check, which expects the same text as the one before, can only
        // match the third login.
        UnityMessages.clear();
        facebook.login();
        answerSignIn(Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_TOKEN, "no-profile"));
        assertEquals("{\"resultCode\":\"2\",\"accountName\":\"\",\"nickName\":\"\"}", UnityMessages.last(LOGIN));
    }

    @Test
    public void validTokenSkipsTheSignInScreenAndLogoutSignsOut() {
        // Created with an expiry a minute ahead, which login accepts without opening the sign-in
        // screen.
        AccessToken.setCurrentAccessToken(new AccessToken("token-42", System.currentTimeMillis() + 60000));
        facebook.login();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("{\"resultCode\":\"0\",\"accountName\":\"42\",\"nickName\":\"Ann\"}", UnityMessages.last(LOGIN));

        facebook.logout();
        assertNull(AccessToken.getCurrentAccessToken());
    }

    @Test
    public void initStartsNothingWhileDisabled() {
        GlobalConfig.logEnabled = false;
        FacebookBridge.instance = null;
        FacebookBridge.getInstance().init(activity);
        assertNull(FacebookBridge.getInstance().callbackManager);
        assertNull(FacebookBridge.getInstance().shareDialog);
    }

    @Test
    public void linksAndPhotosReachTheirDialogs() throws Exception {
        facebook.shareLink(1, "https://example.com/a");
        // Share type 1 goes to ShareDialog and type 2 to MessageDialog.
        assertEquals("https://example.com/a", ((ShareLinkContent) ShareDialog.shown.get(ShareDialog.shown.size() - 1)).getContentUrl().toString());
        facebook.shareLink(2, "https://example.com/b");
        assertEquals("https://example.com/b", ((ShareLinkContent) MessageDialog.shown.get(MessageDialog.shown.size() - 1)).getContentUrl().toString());

        ShareDialog.shown.clear();
        HttpServer server = PlatformTest.servePng();
        try {
            facebook.sharePhoto("http://127.0.0.1:" + server.getAddress().getPort() + "/image.png");
            // The photo is downloaded from the loopback server off the test thread, so this polls
            // up to 500 × 10 ms = 5 s, stopping as soon as a dialog appears.
            for (int i = 0; i < 500 && ShareDialog.shown.isEmpty(); i++) {
                Thread.sleep(10);
            }
        } finally {
            server.stop(0);
        }
        // If polling ran out, get(0) throws and fails the test; width 3 matches the served image.
        assertEquals(3, ((SharePhotoContent) ShareDialog.shown.get(0)).getPhotos().get(0).getBitmap().getWidth());
    }

    @Test
    public void eventsAndUserIdReachTheEventLogger() {
        // Parameters come as alternating key@value pairs: item=gem and count=3 stay strings, while
        // the value string 1.5 becomes the double 1.5; each event holds name, value and parameter
        // Bundle.
        facebook.logEvent("purchase", "item@gem@count@3", "1.5");
        Object[] event = AppEventsLogger.events.get(AppEventsLogger.events.size() - 1);
        assertEquals("purchase", event[0]);
        assertEquals(1.5, event[1]);
        assertEquals("gem", ((Bundle) event[2]).getString("item"));
        assertEquals("3", ((Bundle) event[2]).getString("count"));
        // A key with an empty value after the last @ is stored as an empty string.
        facebook.logEvent("purchase", "item@gem@note@", "1");
        assertEquals("", ((Bundle) AppEventsLogger.events.get(AppEventsLogger.events.size() - 1)[2]).getString("note"));

        facebook.setUserId("user-7");
        assertEquals("user-7", AppEventsLogger.getUserID());
    }

    @Test
    public void conversionDataReachesUnityAndTheGetters() throws Exception {
        AppsFlyerBridge.getInstance().initSdk(activity, true);
        Map<String, Object> data = new HashMap<>();
        data.put("af_status", "Non-organic");
        // The test fires the listener that initSdk registered, playing the SDK's answer.
        AppsFlyerLib.getInstance().conversionListener.onConversionDataSuccess(data);
        assertEquals("success", UnityMessages.last("AppsFlyerConversionDataSuccessCallBack"));
        assertEquals("Non-organic", new JSONObject(AppsFlyerBridge.getInstance().getConversionData()).getString("af_status"));
        assertEquals(AppsFlyerLib.getInstance().getAppsFlyerUID(activity),
                new JSONObject(AppsFlyerBridge.getInstance().getAttributionIds()).getString("AfUID"));

        // A failure goes to the same Unity method with fail.
        AppsFlyerLib.getInstance().conversionListener.onConversionDataFail("timeout");
        assertEquals("fail", UnityMessages.last("AppsFlyerConversionDataSuccessCallBack"));
    }

    @Test
    public void foundDeepLinksReachUnityAndOthersDoNot() throws Exception {
        AppsFlyerBridge.getInstance().initSdk(activity, false);
        AppsFlyerLib.getInstance().deepLinkListener.onDeepLinking(new DeepLinkResult(null, null));
        // A result without a link, and one with an error, send nothing.
        AppsFlyerLib.getInstance().deepLinkListener.onDeepLinking(new DeepLinkResult(null, DeepLinkResult.Error.NETWORK));
        assertNull(UnityMessages.last("ShareInstallBack"));

        JSONObject link = new JSONObject().put("deep_link_value", "agent-5").put("deep_link_sub1", "ref-9");
        // deep_link_value becomes agentid and deep_link_sub1 becomes RefererID, on the same method
        // the clipboard path uses.
        AppsFlyerLib.getInstance().deepLinkListener.onDeepLinking(new DeepLinkResult(new DeepLink(link), null));
        JSONObject sent = new JSONObject(UnityMessages.last("ShareInstallBack"));
        assertEquals("agent-5", sent.getString("agentid"));
        assertEquals("ref-9", sent.getString("RefererID"));
    }

    @Test
    public void trackedEventsReachAppsFlyer() {
        AppsFlyerBridge.getInstance().trackEvent(activity, "level_up", "level@4@mode@fast");
        Object[] event = AppsFlyerLib.getInstance().events.get(AppsFlyerLib.getInstance().events.size() - 1);
        assertEquals("level_up", event[0]);
        Map<String, Object> expected = new HashMap<>();
        expected.put("level", "4");
        expected.put("mode", "fast");
        assertEquals(expected, event[1]);

        // A key with no value after it, unlike the Facebook case ending in @, is dropped from the
        // map.
        AppsFlyerBridge.getInstance().trackEvent(activity, "level_up", "level@4@mode");
        expected.remove("mode");
        assertEquals(expected, AppsFlyerLib.getInstance().events.get(AppsFlyerLib.getInstance().events.size() - 1)[1]);
    }
}
