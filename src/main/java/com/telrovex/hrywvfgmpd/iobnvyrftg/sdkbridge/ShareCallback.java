/*
 * Receives share dialog outcomes registered by SdkInitListener and only logs them. Cancel, success
 * and error send nothing to Unity and change no state.
 */
package com.telrovex.hrywvfgmpd.iobnvyrftg.sdkbridge;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.app.game.platform.utils.Logger;

class ShareCallback implements FacebookCallback<Sharer.Result> {
    final SdkInitListener initListener;

    ShareCallback(SdkInitListener sdkInitListener) {
        initListener = sdkInitListener;
    }

    @Override
    public void onCancel() {
        Logger.logDebug("--- WHBMSETQHG","------------------------ share onCancel ==  ");
    }

    @Override
    public void onSuccess(Sharer.Result result) {
        Logger.logDebug("--- WHBMSETQHG","------------------------ share onSuccess ==  ");
    }

    @Override
    public void onError(FacebookException e) {
        // Only the exception message is logged, not its stack trace.
        Logger.logDebug("--- WHBMSETQHG","------------------------ share onError ==  "+ e.getMessage());
    }
}
