package com.dralanix.uniwebview

import android.content.Context
import android.widget.FrameLayout

/** The container's view: the web view and its loading text. */
class ViewTarget(context: Context) : FrameLayout(context)
