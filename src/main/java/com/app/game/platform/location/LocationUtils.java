/*
 * Starts and stops location tracking through the system LocationManager and reverse-geocodes
 * coordinates. startLocationUpdates picks the best enabled provider, checks runtime permission,
 * registers a LocationForwarder that relays updates to the caller's callback, and then delivers
 * the last known fix at once. The manager, callback and forwarder live in static fields shared by
 * all callers, so only one tracking session exists at a time. stopLocationUpdates unregisters that
 * forwarder and drops the manager. The geocoding helpers return the first address found, or null
 * or a fixed placeholder text when none is found.
 */
package com.app.game.platform.location;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

import common.debug.log.util.LogUtils;

public class LocationUtils {
    private static LocationManager locationManager;
    private static LocationCallback callback;
    private static LocationForwarder locationForwarder;

    /**
     * 开始监听定位变化
     *
     * @param minTime
     *            监听定位的时间间隔
     * @param minDistance
     *            监听定位的距离
     * @param callback
     *            监听定位变化的回调
     * @return 是否成功
     */
    @SuppressLint("NewApi")
    public static boolean startLocationUpdates(Activity activity, long minTime, long minDistance,
                                               LocationCallback callback) {
        if (callback == null) {
            return false;
        }

        // The manager is fetched anew on each start, replacing any earlier one held in the static
        // field.
        locationManager = (LocationManager) activity
                .getSystemService(Context.LOCATION_SERVICE);

        if (locationManager == null) {
            return false;
        }

        // The callback is stored before the provider and permission checks, so it is replaced even
        // when this call later returns false.
        LocationUtils.callback = callback;

        // Passing true limits the choice to providers that are currently enabled; null means none
        // matches, so nothing is registered.
        String bestProvider = locationManager.getBestProvider(createCriteria(),
                true);
        if (bestProvider == null) {
            return false;
        }
        // Runtime permission checks exist only from API 23; older versions grant location at
        // install time.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (activity.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED
                    && activity.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                // Either fine or coarse permission is enough to go on. When both are missing, only
                // fine location is requested with request code 100 and the method returns false
                // without registering, so the caller must call again after the user grants it.
                activity.requestPermissions(new String[] { Manifest.permission.ACCESS_FINE_LOCATION },
                        100);
                return  false;
            }
        }

        // An existing forwarder is removed and replaced, so updates go only to this callback.
        if(locationForwarder != null){
            locationManager.removeUpdates(locationForwarder);
        }
        locationForwarder = new LocationForwarder(callback);
        locationManager.requestLocationUpdates(bestProvider, minTime, minDistance,
                locationForwarder);


        LogUtils.log("provider====" + bestProvider);
        // 先用最后一次定位位置
        Location loc = locationManager.getLastKnownLocation(bestProvider);
        if (loc != null) {
            LocationUtils.callback.onLocationReceived(loc);
        }

        return  true;

    }

    public static String getCountryName(Context context,double lat,double lng)
    {
        Address address = getAddress(context, lat, lng);
        // A found address can still carry a null country name, which is returned as is. The
        // placeholder appears only when no address is found.
        return address==null ? "未知地点" : address.getCountryName();
    }
    public static String getLocality(Context context,double lat,double lng)
    {
        Address address = getAddress(context, lat, lng);
        return address==null ? "未知地点" : address.getLocality();
    }
    /**
     * 取消定位
     */
    public static void stopLocationUpdates() {
        // Both fields are cleared, so a later start registers a fresh forwarder and calling stop
        // twice does nothing.
        if (locationManager != null) {
            if(locationForwarder != null){

                locationManager.removeUpdates(locationForwarder);
                locationForwarder = null;
            }
            locationManager = null;
        }
    }

    /**
     * Asks for fine accuracy at low power with no cost, speed, bearing or altitude needs;
     * getBestProvider may still return a less accurate provider if none matches exactly.
     */
    private static Criteria createCriteria() {
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        criteria.setSpeedRequired(false);
        criteria.setCostAllowed(false);
        criteria.setBearingRequired(false);
        criteria.setAltitudeRequired(false);
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return criteria;
    }
    public static Address getAddress(Context context, double latitude, double longitude)
    {
        // Geocoder results are localized to the device's default locale.
        Geocoder coder=new Geocoder(context,Locale.getDefault());
        try{

            //取得的结果集
            List<Address> addresses=coder.getFromLocation(latitude, longitude, 1);

            if(addresses != null && addresses.size()>0)
                return addresses.get(0);
        }catch(IOException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
