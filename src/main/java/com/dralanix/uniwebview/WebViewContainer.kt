/*
 * Builds a FrameLayout holding a BridgeWebView under a centred loading label, adds it to the
 * activity's content at full size and keeps it hidden until show. WebViewPlugin finds containers
 * by name and calls these methods on the UI thread. The page-loaded flag, driven by the client's
 * callbacks, decides whether show puts up the loading text.
 */
package com.dralanix.uniwebview

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.TextView
import java.io.ByteArrayOutputStream

/**
 * A named web view laid over the activity, hidden until it is shown.
 */
class WebViewContainer(val activity: Activity, val name: String) {

    val context: Context = activity
    val bridge = MessageBridge(JsonPayloadDispatcher())
    val view = ViewTarget(activity)
    val webView = BridgeWebView(activity, name, bridge)
    var snapshot: Bitmap? = null
    var snapshotBuffer: ByteArrayOutputStream? = null

    private val loadingView = TextView(activity)
    /**
     * Cleared when a page starts and set when it finishes, so show puts up the label only during a
     * load or before the first one.
     */
    private var pageLoaded = false

    init {
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                pageLoaded = false
            }

            override fun onPageFinished(view: WebView, url: String?) {
                pageLoaded = true
                loadingView.visibility = View.GONE
            }
        }
        view.addView(webView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
        loadingView.visibility = View.GONE
        view.addView(loadingView, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER))
        // Hidden before it is attached, so nothing appears until show; attached last, so it covers
        // Unity's view.
        view.visibility = View.GONE
        activity.addContentView(view, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    fun setActive(active: Boolean) {
        if (active) {
            webView.onResume()
            webView.requestFocus()
        } else {
            webView.onPause()
        }
    }

    fun setRect(left: Int, top: Int, right: Int, bottom: Int) {
        // right and bottom are edges, not sizes: (10, 20, 330, 260) gives 320 by 240 at margins 10
        // and 20. A negative difference would read as a layout constant such as MATCH_PARENT (-1),
        // so right and bottom must not be below left and top.
        val params = FrameLayout.LayoutParams(right - left, bottom - top)
        params.leftMargin = left
        params.topMargin = top
        view.layoutParams = params
    }

    /**
     * Returns false when the view already has the visibility asked for. The effect resizes the view
     * from nothing: even transition indexes grow it from its top edge, odd ones from its left edge.
     */
    fun show(visible: Boolean, withEffect: Boolean, transitionIndex: Int, transitionRatio: Float, loadingText: String?): Boolean {
        val visibility = if (visible) View.VISIBLE else View.GONE
        if (view.visibility == visibility) {
            return false
        }
        view.visibility = visibility
        if (visible && loadingText != null && !pageLoaded) {
            loadingView.text = loadingText
            loadingView.visibility = View.VISIBLE
        }
        if (visible && withEffect) {
            val parent = view.parent as View
            // A size from setRect is used as it is; the MATCH_PARENT from init is negative and
            // falls back to the parent's current size.
            val width = view.layoutParams.width.let { if (it >= 0) it else parent.width }
            val height = view.layoutParams.height.let { if (it >= 0) it else parent.height }
            val animation = if (transitionIndex % 2 == 0) {
                ViewResizeAnimation(view, width, width, 0, height)
            } else {
                ViewResizeAnimation(view, 0, width, height, height)
            }
            // The ratio is in seconds: 0.3 gives a 300 ms effect.
            animation.duration = (transitionRatio * 1000).toLong()
            view.startAnimation(animation)
        }
        return true
    }

    /** Draws the view, or the region of it, into a new bitmap. */
    fun captureBitmap(region: Rect?): Bitmap {
        val area = region ?: Rect(0, 0, view.width, view.height)
        // createBitmap rejects a zero width or height, so the view or region must have a size; a
        // view never laid out has none.
        val bitmap = Bitmap.createBitmap(area.width(), area.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Shifts drawing so the region's top-left lands at the bitmap's origin: region (10, 20,
        // 110, 70) yields 100 by 50 pixels of that area.
        canvas.translate(-area.left.toFloat(), -area.top.toFloat())
        view.draw(canvas)
        return bitmap
    }

    /** Stops the animation and detaches the web view, so that it can be destroyed. */
    fun releaseResources() {
        view.clearAnimation()
        // The frame itself stays attached to the activity; only its children go.
        view.removeAllViews()
    }
}
