/*
 * Each call posts to the UI thread of currentActivity and finds the container by name only when
 * the posted block runs, so a create queued earlier is seen by the calls queued after it. Most
 * calls return at once; show and getRenderedData block the caller on a latch until their block has
 * run. The tab, activity and debug calls take no container and run whether or not one exists.
 */
package com.dralanix.uniwebview

import android.graphics.Bitmap
import com.unity3d.player.UnityPlayer
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * The calls that Unity's scripts make. Each runs on the UI thread; a call for a name that no
 * container has does nothing, and those that return give null (false for show).
 */
object WebViewPlugin {

    /**
     * runOnUiThread runs the block at once on the UI thread and queues it from any other thread;
     * currentActivity is read at each call.
     */
    private fun runOnUi(action: () -> Unit) = UnityPlayer.currentActivity.runOnUiThread { action() }

    private fun runOnUi(name: String, action: (WebViewContainer) -> Unit) =
        runOnUi { WebViewContainerManager.containers[name]?.let(action) }

    /** Runs the action on the UI thread and waits for its result. */
    private fun <T> await(name: String, action: (WebViewContainer) -> T): T? {
        val result = Ref.ObjectRef<T?>()
        val latch = CountDownLatch(1)
        runOnUi {
            val container = WebViewContainerManager.containers[name]
            // A missing container opens the latch with nothing stored, so await returns null;
            // otherwise ResultLatchWithViewAction gets the box, the action and the latch.
            if (container == null) latch.countDown() else ResultLatchWithViewAction(result, action, latch)(container)
        }
        // Waits with no timeout; called from the UI thread itself, the block has already run at
        // once, before this wait.
        latch.await()
        return result.element
    }

    @JvmStatic
    fun create(name: String) = runOnUi {
        // The new container attaches its own view to the activity; the map keeps only the latest
        // one for the name.
        WebViewContainerManager.containers[name] = WebViewContainer(UnityPlayer.currentActivity, name)
    }

    @JvmStatic
    fun load(name: String, url: String) = runOnUi(name) { it.webView.loadUrl(url) }

    @JvmStatic
    fun setRect(name: String, left: Int, top: Int, right: Int, bottom: Int) =
        runOnUi(name, SetRectAction(left, top, right, bottom))

    /**
     * Null from await, as for a missing container, becomes false.
     */
    @JvmStatic
    fun show(name: String, withEffect: Boolean, transitionIndex: Int, transitionRatio: Float, loadingText: String?): Boolean =
        await(name, WebViewShowMapper(withEffect, transitionIndex, transitionRatio, loadingText)) ?: false

    /**
     * Like show but without waiting for a result, and here the loading text may not be null.
     */
    @JvmStatic
    fun showWithoutResult(name: String, withEffect: Boolean, transitionIndex: Int, transitionRatio: Float, loadingText: String) =
        runOnUi(name, WebViewShowAction(withEffect, transitionIndex, transitionRatio, loadingText))

    @JvmStatic
    fun evaluateJavaScript(name: String, script: String, identifier: String) =
        runOnUi(name, EvaluateScriptAction(script, identifier))

    @JvmStatic
    fun saveSnapshot(name: String, fileName: String?) = runOnUi(name, SaveSnapshotAction(fileName))

    /** Takes a snapshot for getRenderedData; message, when not null, goes back with SnapshotRenderingStarted. */
    @JvmStatic
    fun captureSnapshot(name: String, message: String?) = runOnUi(name, ResetSnapshotBufferAction(message))

    /** The snapshot that captureSnapshot took, as PNG bytes. */
    @JvmStatic
    fun getRenderedData(name: String): ByteArray? = await(name) { container ->
        val buffer = container.snapshotBuffer
        val snapshot = container.snapshot
        if (buffer == null || snapshot == null) {
            null
        } else {
            // reset empties the buffer but keeps its capacity, so each call returns only this
            // encoding; toByteArray copies, so later resets leave the returned array alone.
            buffer.reset()
            // PNG is lossless, so the quality of 100 has no effect; every call encodes the bitmap
            // again.
            snapshot.compress(Bitmap.CompressFormat.PNG, 100, buffer)
            buffer.toByteArray()
        }
    }

    @JvmStatic
    fun setTitle(name: String, title: String) = runOnUi(name, SetTitleAction(title))

    @JvmStatic
    fun setPadding(name: String, left: Float, top: Float, right: Float, bottom: Float) =
        runOnUi(name, SetPaddingAction(left, top, right, bottom))

    @JvmStatic
    fun activate(name: String) = runOnUi(name, ActivateWebViewAction)

    @JvmStatic
    fun stopLoading(name: String) = runOnUi(name, StopLoadingAction)

    @JvmStatic
    fun clearCache(name: String) = runOnUi(name, ClearCacheAction)

    @JvmStatic
    fun remove(name: String) = runOnUi(name, RemoveWebViewAction)

    @JvmStatic
    fun openCustomTab(url: String?, name: String) = runOnUi(OpenCustomTabAction(url, name))

    @JvmStatic
    fun setCustomTabColor(name: String, red: Float, green: Float, blue: Float) =
        runOnUi(SetCustomTabColorAction(name, red, green, blue))

    @JvmStatic
    fun launchCustomTab(name: String) = runOnUi(LaunchCustomTabAction(name))

    @JvmStatic
    fun openInActivity(url: String, title: String) = runOnUi(OpenUrlInActivityAction(url, title))

    @JvmStatic
    fun setDebugEnabled(enabled: Boolean) = runOnUi(SetDebugEnabledAction(enabled))

    @JvmStatic
    fun setDebugFlag(enabled: Boolean) = runOnUi(SetDebugFlagAction(enabled))
}
