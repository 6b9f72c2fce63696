/*
 * Stand-in for part of the Facebook SDK, a sign-in, sharing and ad service that this project does
 * not rebuild: only the members that the sdkbridge package calls, with no network.
 */
package com.facebook.share.widget;

import android.app.Activity;

import com.facebook.share.model.ShareContent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps what it was shown. */
public class MessageDialog {
    public static final List<ShareContent> shown = new CopyOnWriteArrayList<>();

    public static void show(Activity activity, ShareContent content) {
        // Only records; no dialog opens.
        shown.add(content);
    }
}
