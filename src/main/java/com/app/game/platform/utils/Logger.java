/*
 * Writes log lines, printing debug messages only while GlobalConfig.enabled is true, which is
 * checked on each call. Error messages are always written.
 */
package com.app.game.platform.utils;

import android.util.Log;

import com.gameshell.client.bridge.GlobalConfig;

public class Logger {

    /**
     *写日志，debug调试用
     */
    public static void logDebug(String tag,String msg) {
        if(GlobalConfig.enabled){

            Log.d(tag, msg);
        }
    }

    /**
     * 出错时记录错误日志
     */
    public static void logError(String tag,String msg) {
        Log.e(tag, msg);
    }

}
