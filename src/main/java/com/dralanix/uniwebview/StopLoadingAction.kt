/*
 * Singleton action that tells the container's webView to stop loading.
 */
package com.dralanix.uniwebview

internal object StopLoadingAction : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        container.webView.stopLoading()
    }
}
