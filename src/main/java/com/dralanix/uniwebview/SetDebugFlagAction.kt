/*
 * Writes the given value to the shared WebViewConfig.debugFlag setting.
 */
package com.dralanix.uniwebview

internal class SetDebugFlagAction(
    private val enabled: Boolean
) : () -> Unit {

    override fun invoke() {
        WebViewConfig.debugFlag = enabled
    }
}
