/*
 * The empty default body lets implementers ignore navigation events.
 */
package com.dralanix.uniwebview

import android.os.Bundle

interface CustomTabCallback {
    fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {}
}
