/*
 * debugEnabled gates UniWebViewLogger's debug and info output; the debugFlag setter also calls
 * WebView.setWebContentsDebuggingEnabled, which applies to every web view in the process.
 */
package com.dralanix.uniwebview

import android.webkit.WebView

object WebViewConfig {
    var debugEnabled = false

    /** Switches web contents debugging of all web views. */
    var debugFlag = false
        set(value) {
            field = value
            WebView.setWebContentsDebuggingEnabled(value)
        }
}
