/*
 * Keyed by tab name; CustomTab's constructor writes it, so a same-named tab replaces the earlier
 * one.
 */
package com.dralanix.uniwebview

object CustomTabManager {
    val tabs = HashMap<String, CustomTab>()
}
