/*
 * Loads images off the calling thread through a lazily created shared instance.
 */
package com.app.game.platform.utils;

import com.app.game.platform.callback.BitmapCallback;

public class ImageLoader {

    static ImageLoader instance;
    private String tag = "--- WYODNJRTSG";

    public static ImageLoader getInstance() {
        if (instance == null)
            instance = new ImageLoader();
        return instance;
    }

    /**
     * 在新线程中加载图片并回调
     */
    public void loadBitmap(String avatarUrl, final BitmapCallback callback) {
        // Each call starts its own thread running a BitmapLoadTask given this loader, the URL and
        // the callback, and returns at once.
        new Thread(new BitmapLoadTask(this, avatarUrl, callback)).start();
    }

}
