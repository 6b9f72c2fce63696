/*
 * The result of evaluateJavascript goes to Unity as EvalJavaScriptFinished under the caller's
 * identifier, with code "0"; a null result is sent as an empty string.
 */
package com.dralanix.uniwebview

import android.content.Context
import android.webkit.WebView

/** A WebView that sends script results to Unity. */
class BridgeWebView(context: Context, private val name: String, private val bridge: MessageBridge) : WebView(context) {

    fun evaluateJavaScript(script: String, identifier: String) {
        evaluateJavascript(script) { result ->
            bridge.send(name, CallbackMethod.EvalJavaScriptFinished, ResultMessage(identifier, "0", result ?: "", null))
        }
    }
}
