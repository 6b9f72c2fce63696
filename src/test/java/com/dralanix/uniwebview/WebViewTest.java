/*
 * Robolectric tests that call the static WebViewPlugin entry points by container name and check
 * their effects on the WebView shadow, the host activity's content view, the container map of
 * WebViewContainerManager and the messages sent to Unity. setUp launches a fresh HostActivity and
 * sets it as UnityPlayer.currentActivity. Most tests start from shown, which brings one container
 * to the loaded, sized and visible state.
 */
package com.dralanix.uniwebview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Binder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Transformation;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.browser.customtabs.CustomTabsClient;
import androidx.browser.customtabs.CustomTabsIntent;

import com.gameshell.client.bridge.HostActivity;
import com.unity3d.player.UnityMessages;
import com.unity3d.player.UnityPlayer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class WebViewTest {

    private HostActivity activity;

    @Before
    public void setUp() {
        UnityMessages.clear();
        activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Set after launch; every check below reads this activity's views and started intents.
        UnityPlayer.currentActivity = activity;
    }

    private WebViewContainer shown(String name) {
        WebViewPlugin.create(name);
        WebViewPlugin.load(name, "https://example.com/");
        // The width checked afterwards is 110 − 10 = 100, so the third value is read as a right
        // edge, not a width.
        WebViewPlugin.setRect(name, 10, 20, 110, 70);
        assertTrue(WebViewPlugin.show(name, false, 0, 0, null));
        // Runs anything show posted to the main thread, so the view is attached and laid out
        // before it is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return WebViewContainerManager.INSTANCE.getContainers().get(name);
    }

    @Test
    public void createdContainerLoadsAndShowsOnce() {
        WebViewContainer container = shown("page");
        assertEquals("https://example.com/", shadowOf(container.getWebView()).getLastLoadedUrl());
        assertSame(activity.findViewById(android.R.id.content), container.getView().getParent());
        assertEquals(100, container.getView().getWidth());
        assertEquals(View.VISIBLE, container.getView().getVisibility());
        // Showing an already visible container returns false.
        assertFalse(WebViewPlugin.show("page", false, 0, 0, null));

        WebViewPlugin.create("effect");
        WebViewPlugin.setRect("effect", 0, 0, 200, 100);
        // These arguments ask for an animated show: 0.5 is taken in seconds, giving a 500 ms
        // animation, and with the edge value 1 the width grows from 0 to the 200 of its rect.
        assertTrue(WebViewPlugin.show("effect", true, 1, 0.5f, "Loading"));
        ViewResizeAnimation animation = (ViewResizeAnimation) WebViewContainerManager.INSTANCE.getContainers().get("effect").getView().getAnimation();
        assertEquals(500, animation.getDuration());
        assertEquals(0, animation.getStartWidth());
        assertEquals(200, animation.getTargetWidth());
    }

    @Test
    public void scriptResultsReachUnityWithTheirIdentifier() throws Exception {
        WebViewContainer container = shown("page");
        WebViewPlugin.evaluateJavaScript("page", "1 + 1", "sum");
        assertEquals("1 + 1", shadowOf(container.getWebView()).getLastEvaluatedJavascript());
        // The shadow runs no JavaScript, so the test plays the engine by handing the captured
        // callback the result 2; the plugin then reports identifier, result code 0 and data as
        // JSON.
        shadowOf(container.getWebView()).getLastEvaluatedJavascriptCallback().onReceiveValue("2");

        JSONObject sent = new JSONObject(UnityMessages.last("EvalJavaScriptFinished"));
        assertEquals("sum", sent.getString("identifier"));
        assertEquals("0", sent.getString("resultCode"));
        assertEquals("2", sent.getString("data"));
    }

    @Test
    public void snapshotsAreSavedAsPngOrRefusedForAnEmptyView() throws Exception {
        shown("page");
        WebViewPlugin.saveSnapshot("page", "shot.png");
        JSONObject sent = new JSONObject(UnityMessages.last("CaptureSnapshotFinished"));
        assertEquals("0", sent.getString("resultCode"));
        File file = new File(sent.getString("data"));
        // The snapshot lands in the cache directory under the given name, and its path comes back
        // as data.
        assertEquals(new File(activity.getCacheDir(), "shot.png"), file);
        assertTrue(file.length() > 0);

        // A container that was created but never loaded, sized or shown has nothing to draw, and
        // saving it reports -1002.
        WebViewPlugin.create("hidden");
        WebViewPlugin.saveSnapshot("hidden", "none.png");
        assertEquals("-1002", new JSONObject(UnityMessages.last("CaptureSnapshotFinished")).getString("resultCode"));
    }

    @Test
    public void renderedSnapshotComesBackAsPngBytes() {
        shown("page");
        // The identifier goes to SnapshotRenderingStarted, and the rendered bytes are then read
        // directly with getRenderedData, whose first four bytes must be the PNG signature.
        WebViewPlugin.captureSnapshot("page", "rendering");
        assertEquals("rendering", UnityMessages.last("SnapshotRenderingStarted"));
        byte[] data = WebViewPlugin.getRenderedData("page");
        assertArrayEquals(new byte[] { (byte) 0x89, 'P', 'N', 'G' }, Arrays.copyOf(data, 4));
    }

    @Test
    public void titlePaddingActivationStopAndCacheApply() {
        WebViewContainer container = shown("page");
        WebViewPlugin.setTitle("page", "Store");
        WebViewPlugin.setPadding("page", 1, 2, 3, 4);
        WebViewPlugin.activate("page");
        WebViewPlugin.stopLoading("page");
        WebViewPlugin.clearCache("page");

        assertEquals("Store", activity.getTitle());
        View content = activity.findViewById(android.R.id.content);
        // The assertions read 2 as the top and 4 as the bottom padding of the content view.
        assertEquals(2, content.getPaddingTop());
        assertEquals(4, content.getPaddingBottom());
        assertTrue(shadowOf(container.getWebView()).wasOnResumeCalled());
        assertTrue(shadowOf(container.getWebView()).wasClearCacheCalled());
    }

    @Test
    public void removeDetachesAndForgetsTheContainer() {
        WebViewContainer container = shown("page");
        // remove must detach the view, drop the name from the manager and destroy the WebView,
        // after which show fails for that name.
        WebViewPlugin.remove("page");
        assertNull(container.getView().getParent());
        assertNull(WebViewContainerManager.INSTANCE.getContainers().get("page"));
        assertTrue(shadowOf(container.getWebView()).wasDestroyCalled());
        assertFalse(WebViewPlugin.show("page", false, 0, 0, null));
    }

    @Test
    public void customTabLaunchesWithItsColourOnceConnected() {
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.TabsService");
        shadowOf(activity.getPackageManager()).addServiceIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForService(browser, new IntentFilter(CustomTabsClient.ACTION_CUSTOM_TABS_CONNECTION));
        // The package manager now answers the custom tabs service action with this browser, and
        // binding to it hands back a binder.
        shadowOf(activity.getApplication()).setComponentNameAndServiceForBindService(browser, new Binder());

        WebViewPlugin.openCustomTab("https://example.com/tab", "tab");
        WebViewPlugin.setCustomTabColor("tab", 0.5f, 0, 1);
        WebViewPlugin.launchCustomTab("tab");
        // Launching before the connection is made starts nothing; the launch waits for the
        // connection, which Robolectric delivers when the main looper idles.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idle();
        Intent launched = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, launched.getAction());
        assertEquals("https://example.com/tab", launched.getDataString());
        assertEquals("org.example.browser", launched.getPackage());
        // Colour components are fractions scaled by 255 with truncation: 0.5 gives 127, not a
        // rounded 128, and 1 gives 255.
        assertEquals(Color.rgb(127, 0, 255), launched.getIntExtra(CustomTabsIntent.EXTRA_TOOLBAR_COLOR, 0));
        // A second connection event must not start the tab again, so the waiting launch runs only
        // once.
        shadowOf(activity.getApplication()).getBoundServiceConnections().get(0).onServiceConnected(browser, new Binder());
        assertNull(shadowOf(activity).getNextStartedActivity());

        WebViewPlugin.launchCustomTab("tab");
        assertEquals("https://example.com/tab", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void urlOpensInThePackagesActivityUnderItsTitle() {
        WebViewPlugin.openInActivity("https://example.com/help", "Help");
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());

        // Building WebViewActivity from the started intent checks that the intent alone carries
        // the URL and the title.
        WebViewActivity opened = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals("Help", opened.getTitle());
        // The WebView is expected as the first child of the content view.
        WebView webView = (WebView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://example.com/help", shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void debugSwitchesGateDebugLogging() {
        WebViewPlugin.setDebugFlag(true);
        assertTrue(WebViewConfig.INSTANCE.getDebugFlag());
        WebViewPlugin.setDebugEnabled(false);
        // Logged while disabled, so it must not appear; the final disable leaves the static switch
        // off for later tests.
        UniWebViewLogger.INSTANCE.debug("hidden");
        WebViewPlugin.setDebugEnabled(true);
        UniWebViewLogger.INSTANCE.debug("shown");
        WebViewPlugin.setDebugEnabled(false);
        assertEquals(1, ShadowLog.getLogsForTag("UniWebView").size());
        assertEquals("shown", ShadowLog.getLogsForTag("UniWebView").get(0).msg);
    }

    @Test
    public void resizeEndsAtTheEndSize() {
        ViewTarget view = new ViewTarget(activity);
        view.setLayoutParams(new FrameLayout.LayoutParams(10, 10));
        // Width goes from 10 to 200 and height from 10 to 100, as the end sizes asserted below
        // show.
        ViewResizeAnimation animation = new ViewResizeAnimation(view, 10, 200, 10, 100);
        animation.setDuration(100);
        animation.initialize(10, 10, 10, 10);
        animation.setStartTime(0);
        // Time 100 after a start of 0 with duration 100 is the animation's end, so the layout
        // params must hold exactly the end sizes.
        animation.getTransformation(100, new Transformation());
        assertEquals(200, view.getLayoutParams().width);
        assertEquals(100, view.getLayoutParams().height);
    }
}
