/*
 * Single shared text watcher for the panel dialog. It records the latest text reported by
 * onTextChanged and logs each callback when debug logging is on. Closing goes through the static
 * closeDialog, which posts a dismiss runnable to the current Unity activity's UI thread; that
 * runnable closes the dialog and clears the dialog field.
 */
package com.MineRio.softInput;

import android.app.Activity;
import android.text.Editable;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class InputWatcher implements InputTextWatcher {

    private static final InputWatcher instance = new InputWatcher();

    /**
     * Null when no panel dialog is tracked; the dismiss runnable resets it after closing.
     */
    PanelDialog dialog = null;

    private String lastText = "";

    private boolean hasPendingText = false;

    private InputWatcher() {

    }

    public static synchronized void closeDialog() {

        instance.closeDialogOnUiThread();
    }

    private void closeDialogOnUiThread() {
        getActivity().runOnUiThread(new DismissDialogRunnable(this));
    }

    private Activity getActivity() {
        return UnityPlayer.currentActivity;
    }

    @Override
    public void afterTextChanged(Editable s) {

        if(KeyboardActivity.debugLog)
            Log.i("afterTextChanged",s.toString());

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        if(KeyboardActivity.debugLog)
            Log.i("beforeTextChanged",s.toString());

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        lastText = s.toString();
        if(KeyboardActivity.debugLog)
            Log.i("onTextChanged",s.toString());

    }
}
