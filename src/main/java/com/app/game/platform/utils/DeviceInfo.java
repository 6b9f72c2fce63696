/*
 * Returns the device brand, Android release name and model straight from android.os.Build, with no
 * caching or fallback.
 */
package com.app.game.platform.utils;

import android.os.Build;

public class DeviceInfo {
    /**
     * 获取手机品牌
     */
    public static String getBrand(){
        return Build.BRAND;
    }
    /**
     * 获取安卓版本
     */
    public static String getOsVersion(){
        return Build.VERSION.RELEASE;
    }
    /**
     * 获取手机型号
     */
    public static String getModel(){
        return Build.MODEL;
    }
}
