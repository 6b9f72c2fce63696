/*
 * Defines the single callback through which a loaded Bitmap is handed back to the caller.
 */
package com.app.game.platform.callback;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
