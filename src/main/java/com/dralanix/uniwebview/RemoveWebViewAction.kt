/*
 * Tears down a container: detaches its view from any parent ViewGroup, releases resources and
 * snapshot state, destroys the web view, then removes it from the manager by name and refreshes
 * the Unity view.
 */
package com.dralanix.uniwebview

import android.view.ViewGroup

internal object RemoveWebViewAction : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        (container.view.parent as? ViewGroup)?.removeView(container.view)
        container.releaseResources()

        // A null snapshot buffer is skipped; the fields are cleared either way.
        container.snapshotBuffer?.close()
        container.snapshotBuffer = null
        container.snapshot = null
        container.webView.destroy()

        val name = container.name
        UniWebViewLogger.debug("Removing web view container from manager: $name")
        WebViewContainerManager.containers.remove(name)
        UnityViewHelper.refreshView()
    }
}
