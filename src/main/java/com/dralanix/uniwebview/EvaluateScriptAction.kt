package com.dralanix.uniwebview

internal class EvaluateScriptAction(
    private val name: String,
    private val value: String
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        // Both name and value are passed to evaluateJavaScript unchanged.
        container.webView.evaluateJavaScript(name, value)
    }
}
