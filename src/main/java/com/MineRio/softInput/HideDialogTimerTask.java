package com.MineRio.softInput;

import java.util.TimerTask;

class HideDialogTimerTask extends TimerTask {

    final EditText_Hidden _aout;

    HideDialogTimerTask(EditText_Hidden aout) {
        _aout = aout;
    }

    @Override
    public void run() {

        if (_aout.hasPendingTimer) {
            // Flush text still pending when the timer fires.
            _aout.flushPendingText();
        }
        // Both fields are reset even when nothing was pending, so a later check sees no timer.
        _aout.hasPendingTimer = false;
        _aout.timer = null;
    }
}
