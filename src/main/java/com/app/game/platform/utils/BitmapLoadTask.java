/*
 * Fetches an image over HTTP with HttpURLConnection and decodes it with BitmapFactory, all on the
 * thread that calls run, which is also the thread the callback runs on.
 */
package com.app.game.platform.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.app.game.platform.callback.BitmapCallback;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Fetches the url on ImageLoader's thread and hands the decoded bitmap to the callback; a failed
 * fetch or an undecodable image is only logged.
 */
class BitmapLoadTask implements Runnable {
    final String url;
    final BitmapCallback callback;

    BitmapLoadTask(ImageLoader loader, String url, BitmapCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            Bitmap bitmap;
            // getInputStream is where the request is made; it throws for a failed connection or an
            // HTTP error status, and the finally block disconnects either way.
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                connection.disconnect();
            }
            if (bitmap == null) {
                Logger.logError("--- WYODNJRTSG", "not an image: " + url);
                return;
            }
            callback.onBitmapLoaded(bitmap);
        } catch (Exception e) {
            Logger.logError("--- WYODNJRTSG", "load failed: " + url + " " + e);
        }
    }
}
