/*
 * Drives the plug-ins once under Robolectric in launch order: the activity is built from a VIEW
 * intent with a deep link, currentActivity is pointed at it, and only then come the Facebook,
 * AppsFlyer, keyboard and web view calls. The main looper is idled between UI steps so queued work
 * has run before views are read.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.MineRio.softInput.KeyboardActivity;
import com.app.game.platform.utils.DeviceInfo;
import com.app.game.platform.utils.DeviceUtils;
import com.appsflyer.AppsFlyerLib;
import com.dralanix.uniwebview.WebViewPlugin;
import com.facebook.internal.Utility;
import com.facebook.login.LoginManager;
import com.gameshell.client.bridge.GlobalConfig;
import com.gameshell.client.bridge.HostActivity;
import com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge.AppsFlyerBridge;
import com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge.FacebookBridge;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Starts the app as Android would, from a starglow777 link, then does Unity's part: a few of the
 * calls that Unity's scripts make. The stand-ins print what comes back to Unity. No test.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static void idle() {
        // Runs the tasks already due on the main looper; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void run() throws Exception {
        // setup() runs create, start and resume, so HostActivity.onCreate has already passed this
        // intent to DeepLinkHelper.
        HostActivity activity = Robolectric.buildActivity(HostActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("starglow777://open?roomid=1024"))).setup().get();
        // The keyboard and web view calls below read currentActivity when they run, so this
        // assignment must come first.
        UnityPlayer.currentActivity = activity;

        System.out.println("device: " + DeviceInfo.getBrand() + " " + DeviceInfo.getModel() + ", Android "
                + DeviceInfo.getOsVersion() + ", " + DeviceUtils.getInstance().getCpuAbi());

        // Facebook sign-in; the stand-in's sign-in screen answers OK with a token.
        GlobalConfig.logEnabled = true;
        // The key must be the token that the login result below carries.
        Utility.profiles.put("example-token", new JSONObject().put("id", "1001").put("name", "Player"));
        FacebookBridge.getInstance().init(activity);
        FacebookBridge.getInstance().login();
        // Hands the intent that login started back with RESULT_OK, which reaches FacebookBridge
        // through HostActivity.onActivityResult; if login started no activity, the getter returns
        // null and this line throws.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().putExtra(LoginManager.EXTRA_TOKEN, "example-token"));

        // AppsFlyer; the stand-in plays the service delivering conversion data.
        AppsFlyerBridge.getInstance().initSdk(activity, true);
        AppsFlyerLib.getInstance().conversionListener.onConversionDataSuccess(Collections.singletonMap("af_status", "Organic"));
        System.out.println("conversion data: " + AppsFlyerBridge.getInstance().getConversionData());

        // The keyboard: show it, type a word and submit it.
        KeyboardActivity.showKeyboard();
        idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // addContentView appends, so the keyboard is content's last child; its children are the
        // hidden field, the visible field and the OK button, in that order.
        ViewGroup keyboard = (ViewGroup) content.getChildAt(content.getChildCount() - 1);
        InputConnection connection = keyboard.getChildAt(0).onCreateInputConnection(new EditorInfo());
        connection.commitText("hello", 1);
        // Waits past the 50 ms flush delay so the committed word has reached Unity before the
        // visible field is used.
        Thread.sleep(200);
        ((EditText) keyboard.getChildAt(1)).setText("hello");
        keyboard.getChildAt(2).performClick();
        idle();

        // A web view over the activity.
        WebViewPlugin.create("Example");
        WebViewPlugin.load("Example", "https://example.com/");
        WebViewPlugin.setRect("Example", 0, 0, 320, 240);
        System.out.println("web view shown: " + WebViewPlugin.show("Example", true, 0, 0.3f, "Loading"));
    }
}
