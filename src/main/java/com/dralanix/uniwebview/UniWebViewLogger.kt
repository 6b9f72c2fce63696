/*
 * error ignores the flag; WebViewConfig.debugEnabled is read at each call, so switching it on
 * affects the next message.
 */
package com.dralanix.uniwebview

import android.util.Log

/** debug and info are written only while WebViewConfig.debugEnabled is set. */
object UniWebViewLogger {
    private const val TAG = "UniWebView"

    fun debug(message: String) {
        if (WebViewConfig.debugEnabled) Log.d(TAG, message)
    }

    fun info(message: String) {
        if (WebViewConfig.debugEnabled) Log.i(TAG, message)
    }

    fun error(message: String) {
        Log.e(TAG, message)
    }
}
