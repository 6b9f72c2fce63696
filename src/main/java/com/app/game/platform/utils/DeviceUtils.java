/*
 * Reports the device's CPU ABIs and SIM operator code through a lazily created shared instance.
 * The operator lookup needs an activity already stored in ContextHolder.
 */
package com.app.game.platform.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Arrays;

public class DeviceUtils {
    static DeviceUtils instance;
    private String tag = "--- FZHEYVCJNK";
    public static DeviceUtils getInstance() {
        if (instance == null)
            instance = new DeviceUtils();
        return instance;
    }

    /**
     * 获取手机CPU架构
     */
    public String getCpuAbi(){

        // SUPPORTED_ABIS exists from API 21 and lists every ABI in order of preference, joined
        // with commas, for example "arm64-v8a,armeabi-v7a"; older devices expose only two fields.
        if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.LOLLIPOP){
            return TextUtils.join(",", Arrays.asList(Build.SUPPORTED_ABIS));
        }
        else{
            return  String.format("%s,%s", Build.CPU_ABI, Build.CPU_ABI2);
        }
    }

    /**
     * 获取运营商
     */
    public String getSimOperator2(){
        // Any failure, including ContextHolder having no activity yet, is caught and gives "".
        try {
            TelephonyManager telephonyManager
                    = (TelephonyManager)ContextHolder.getInstance().getActivity().getSystemService(Context.TELEPHONY_SERVICE);

            // The operator code is the SIM's MCC followed by its MNC; when no SIM is present the
            // value is empty and "" is returned.
            String simOperator = telephonyManager.getSimOperator();
            if (TextUtils.isEmpty(simOperator)){
                return "";
            }
            return simOperator;
        }
        catch (Exception e){
            e.printStackTrace();
        }
        return "";
    }
}
