/*
 * Writes the given value to the shared WebViewConfig.debugEnabled setting.
 */
package com.dralanix.uniwebview

internal class SetDebugEnabledAction(private val enabled: Boolean) : () -> Unit {

    override fun invoke() {
        WebViewConfig.debugEnabled = enabled
    }
}
