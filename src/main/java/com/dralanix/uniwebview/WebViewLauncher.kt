/*
 * openInActivity and WebViewActivity meet only through these extra keys, and WebViewActivity must
 * be declared in the manifest to be started. A missing title leaves the title null, and a missing
 * url loads about:blank.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient

object WebViewLauncher {
    const val EXTRA_URL = "url"
    const val EXTRA_TITLE = "title"

    fun openInActivity(activity: Activity, url: String, title: String) {
        activity.startActivity(Intent(activity, WebViewActivity::class.java).putExtra(EXTRA_URL, url).putExtra(EXTRA_TITLE, title))
    }
}

/** Shows a url in a WebView under a title. */
class WebViewActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra(WebViewLauncher.EXTRA_TITLE)
        val webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        setContentView(webView)
        webView.loadUrl(intent.getStringExtra(WebViewLauncher.EXTRA_URL) ?: "about:blank")
    }
}
