/*
 * Always logs at debug level under the tag LogUtils, with no flag to switch it off.
 */
package common.debug.log.util;

import android.util.Log;

public class LogUtils {
    public static void log(String msg) {
        Log.d("LogUtils", msg);
    }
}
