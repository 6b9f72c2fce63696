/*
 * Sets the toolbar color of a named custom tab from red, green and blue components in the 0 to 1
 * range. Unknown names are ignored.
 */
package com.dralanix.uniwebview

import android.graphics.Color

internal class SetCustomTabColorAction(
    private val name: String,
    private val red: Float,
    private val green: Float,
    private val blue: Float
) : () -> Unit {

    override fun invoke() {
        val customTab = CustomTabManager.tabs[name] ?: return
        // Each component is scaled by 255 and truncated, so 0.5 becomes 127 and 1.0 becomes 255.
        customTab.color = Color.rgb((red * 255).toInt(), (green * 255).toInt(), (blue * 255).toInt())
    }
}
