/*
 * Stand-in for part of the Facebook SDK, a sign-in, sharing and ad service that this project does
 * not rebuild: only the members that the sdkbridge package calls, with no network.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps what it was shown; a share screen's result forwarded for REQUEST_CODE reaches the callback. */
public class ShareDialog {
    public static final int REQUEST_CODE = 0xFB02;
    public static final List<ShareContent> shown = new CopyOnWriteArrayList<>();

    /**
     * Ignores the activity.
     */
    public ShareDialog(Activity activity) {
    }

    public void show(ShareContent content) {
        // Only records; the SDK opens the share screen here.
        shown.add(content);
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<Sharer.Result> callback) {
        callbackManager.registerCallback(REQUEST_CODE, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(new Sharer.Result());
            } else if (resultCode == Activity.RESULT_CANCELED) {
                callback.onCancel();
            } else {
                callback.onError(new FacebookException("share failed with result " + resultCode));
            }
        });
    }
}
