/*
 * Robolectric tests that launch the real HostActivity and check the game platform helpers from the
 * outside: clipboard and deep-link forwarding, device details, location updates and permission,
 * geocoder lookups and bitmap loading. Every check of what reached Unity goes through
 * UnityMessages, whose shared list setUp empties. Most tests open the activity through start with
 * an https link, which the deep-link test shows forwards nothing. servePng is public and static so
 * SdkBridgeTest reuses the same loopback image server.
 */
package com.app.game.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.app.game.platform.location.LocationCallback;
import com.app.game.platform.location.LocationUtils;
import com.app.game.platform.utils.ClipboardHelper;
import com.app.game.platform.utils.ContextHolder;
import com.app.game.platform.utils.DeviceInfo;
import com.app.game.platform.utils.DeviceUtils;
import com.app.game.platform.utils.ImageLoader;
import com.gameshell.client.bridge.HostActivity;
import com.sun.net.httpserver.HttpServer;
import com.unity3d.player.UnityMessages;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBuild;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {

    @Before
    public void setUp() {
        // The sent messages sit in a static list, so clearing it keeps earlier sends from
        // satisfying this test's assertions.
        UnityMessages.clear();
    }

    private static HostActivity start(String link) {
        // setup() runs the activity through create, start and resume with a VIEW intent for the
        // link, so anything HostActivity does on launch has already happened when this returns.
        return Robolectric.buildActivity(HostActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    /**
     * Expects JSON clipboard text to reach ShareInstallBack and then be cleared, while plain text
     * is not forwarded and stays readable.
     */
    @Test
    public void jsonClipboardGoesToUnityOnceAndOtherTextStays() {
        HostActivity activity = start("https://example.com");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

        clipboard.setPrimaryClip(ClipData.newPlainText("l", "{\"agentid\":\"5\"}"));
        ClipboardHelper.sendClipboardToUnity(activity);
        assertEquals("{\"agentid\":\"5\"}", UnityMessages.last("ShareInstallBack"));
        // The clipboard reads empty after forwarding, which is what stops the same payload
        // reaching Unity twice.
        assertEquals("", ClipboardHelper.getClipboardText(activity));

        UnityMessages.clear();
        clipboard.setPrimaryClip(ClipData.newPlainText("l", "hello"));
        ClipboardHelper.sendClipboardToUnity(activity);
        assertNull(UnityMessages.last("ShareInstallBack"));
        assertEquals("hello", ClipboardHelper.getClipboardText(activity));
        // A clip holding only a URI has no text, and getClipboardText gives an empty string for it
        // rather than null.
        clipboard.setPrimaryClip(ClipData.newRawUri("l", Uri.parse("content://media/1")));
        assertEquals("", ClipboardHelper.getClipboardText(activity));
    }

    @Test
    public void deepLinksReachUnityFromLaunchAndNewIntents() {
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("starglow777://open?roomid=1024"))).setup();
        assertEquals("1024", UnityMessages.last("ReceiveMobAppLink"));

        UnityMessages.clear();
        // Each of these two links misses one condition: the first has the custom scheme but no
        // roomid, the second has roomid but an https scheme; neither may reach Unity.
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("starglow777://open?other=1")));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://example.com/?roomid=7")));
        assertNull(UnityMessages.last("ReceiveMobAppLink"));
        controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("starglow777://open?roomid=2048")));
        assertEquals("2048", UnityMessages.last("ReceiveMobAppLink"));
    }

    @Test
    public void deviceDetailsAndSimOperatorThroughTheHeldActivity() {
        // Build values are set before launch; the getters below must return them unchanged, with
        // the ABI list joined by commas without spaces.
        ShadowBuild.setBrand("Acme");
        ShadowBuild.setModel("A1");
        ShadowBuild.setVersionRelease("15");
        ShadowBuild.setSupportedAbis(new String[] { "arm64-v8a", "armeabi-v7a" });
        HostActivity activity = start("https://example.com");
        assertSame(activity, ContextHolder.getInstance().getActivity());
        // The operator is set on the shadow of this activity's TelephonyManager after launch, and
        // getSimOperator2 must return it.
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperator("46001");

        assertEquals("Acme", DeviceInfo.getBrand());
        assertEquals("A1", DeviceInfo.getModel());
        assertEquals("15", DeviceInfo.getOsVersion());
        assertEquals("arm64-v8a,armeabi-v7a", DeviceUtils.getInstance().getCpuAbi());
        assertEquals("46001", DeviceUtils.getInstance().getSimOperator2());
    }

    /**
     * Logs each call as a string in arrival order, tagged by kind and latitude, so a whole
     * sequence is checked with one equals; status changes are not recorded.
     */
    static class RecordingCallback implements LocationCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onLocationReceived(Location loc) {
            events.add("received " + loc.getLatitude());
        }

        @Override
        public void onLocationChanged(Location loc) {
            events.add("changed " + loc.getLatitude());
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }

    private static Location fix(double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(2);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void locationUpdatesReachTheCallbackUntilStopped() {
        HostActivity activity = start("https://example.com");
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The last known fix, latitude 1, must arrive at once through onLocationReceived; later
        // fixes come through onLocationChanged.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(1));
        RecordingCallback callback = new RecordingCallback();

        assertTrue(LocationUtils.startLocationUpdates(activity, 0, 0, callback));
        shadowOf(manager).simulateLocation(fix(3));
        // Runs what was posted to the main looper so queued listener calls reach the callback
        // before the assertion.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("received 1.0", "changed 3.0"), callback.events);
        RecordingCallback next = new RecordingCallback();
        // Starting again with a new callback: the expected lists show the old callback gets
        // nothing more, so the earlier listener is replaced, and the new one receives 3.0, the
        // latest simulated fix, as its initial location.
        assertTrue(LocationUtils.startLocationUpdates(activity, 0, 0, next));
        shadowOf(manager).simulateLocation(fix(4));
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(List.of("received 1.0", "changed 3.0"), callback.events);
        assertEquals(List.of("received 3.0", "changed 4.0"), next.events);

        LocationUtils.stopLocationUpdates();
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    @Test
    public void locationWithoutPermissionAsksForItAndFails() {
        HostActivity activity = start("https://example.com");
        LocationManager manager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);

        // Without the permission, start must return false, ask for it with request code 100 and
        // register no listener.
        assertFalse(LocationUtils.startLocationUpdates(activity, 0, 0, new RecordingCallback()));
        assertEquals(100, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertTrue(shadowOf(manager).getLocationUpdateListeners().isEmpty());
    }

    /** A Geocoder that finds the addresses the test gives it; LocationUtils makes its own Geocoder. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        /**
         * Static so the test sets the result before the call; coordinates and maxResults are
         * ignored.
         */
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void countryAndLocalityComeFromTheGeocoder() {
        HostActivity activity = start("https://example.com");
        FixedGeocoder.addresses = Collections.emptyList();
        // With no address the country lookup falls back to this fixed text instead of failing.
        assertEquals("未知地点", LocationUtils.getCountryName(activity, 1, 2));

        Address address = new Address(Locale.getDefault());
        address.setCountryName("France");
        address.setLocality("Paris");
        FixedGeocoder.addresses = Collections.singletonList(address);
        assertEquals("France", LocationUtils.getCountryName(activity, 48.8, 2.3));
        assertEquals("Paris", LocationUtils.getLocality(activity, 48.8, 2.3));
    }

    /** Serves a 3x2 PNG on loopback; the caller stops it. */
    public static HttpServer servePng() throws Exception {
        // The PNG is encoded once, before the server starts, and every request gets the same
        // bytes.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
        // Port 0 lets the system choose a free port, which callers read back through
        // getAddress().getPort(); a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/image.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void imageLoaderHandsTheServedImageToTheCallback() throws Exception {
        HttpServer server = servePng();
        try {
            // The callback may run on another thread, so the bitmap passes through an
            // AtomicReference and the test waits on a latch.
            AtomicReference<Bitmap> loaded = new AtomicReference<>();
            CountDownLatch done = new CountDownLatch(1);
            ImageLoader.getInstance().loadBitmap("http://127.0.0.1:" + server.getAddress().getPort() + "/image.png", bitmap -> {
                loaded.set(bitmap);
                done.countDown();
            });
            // await returns false after five seconds without a callback, failing the test rather
            // than hanging it.
            assertTrue(done.await(5, TimeUnit.SECONDS));
            assertEquals(3, loaded.get().getWidth());
            assertEquals(2, loaded.get().getHeight());
        } finally {
            // In finally so the port is released even when an assertion fails; 0 means no wait for
            // open exchanges.
            server.stop(0);
        }
    }
}
