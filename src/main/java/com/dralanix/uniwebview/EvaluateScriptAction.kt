package com.dralanix.uniwebview

internal class EvaluateScriptAction(
    private val script: String,
    private val identifier: String
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        // Both script and identifier are passed to evaluateJavaScript unchanged.
        container.webView.evaluateJavaScript(script, identifier)
    }
}
