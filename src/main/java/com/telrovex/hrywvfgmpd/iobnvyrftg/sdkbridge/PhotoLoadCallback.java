/*
 * Turns a bitmap loaded by FacebookBridge.sharePhoto into a single-photo share and shows it
 * through the bridge's share dialog.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import android.graphics.Bitmap;

import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.app.game.platform.callback.BitmapCallback;

class PhotoLoadCallback implements BitmapCallback {
    final FacebookBridge bridge;

    PhotoLoadCallback(FacebookBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap) {
        SharePhoto sharePhoto = new SharePhoto.Builder()
                .setBitmap(bitmap)
                .build();

        SharePhotoContent content = new SharePhotoContent.Builder()
                .addPhoto(sharePhoto)
                .build();
        // shareDialog is assigned in SdkInitListener.onInitialized, so this relies on Facebook
        // init having completed.
        bridge.shareDialog.show(content);
    }
}
