/*
 * Timer task that, when fired on the timer's thread, flushes any text the edit text still has
 * pending and then clears its pending flag and timer reference.
 */
package com.MineRio.softInput;

import java.util.TimerTask;

class HideDialogTimerTask extends TimerTask {

    final EditText_Hidden _editText;

    HideDialogTimerTask(EditText_Hidden editText) {
        _editText = editText;
    }

    @Override
    public void run() {

        if (_editText.hasPendingTimer) {
            // Flush text still pending when the timer fires.
            _editText.flushPendingText();
        }
        _editText.hasPendingTimer = false;
        _editText.timer = null;
    }
}
