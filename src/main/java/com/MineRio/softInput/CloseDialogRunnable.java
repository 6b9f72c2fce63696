/*
 * Runs on the UI thread to close the orientation watcher's dialog and clear its reference, so a
 * later run finds null and only logs when debug logging is on.
 */
package com.MineRio.softInput;

import android.util.Log;

class CloseDialogRunnable implements Runnable {

final OrientationInputWatcher _watcher;
	
	CloseDialogRunnable(final OrientationInputWatcher watcher) {
		 _watcher = watcher; 
	}
	
	@Override
	public void run() {
     
        if (_watcher.dialog != null) {
            _watcher.dialog.close();
            _watcher.dialog = null;
        }
        else {
            if (KeyboardActivity.debugLog) {
                Log.e("FullPanKeyboard", "close() Already closed. Ignore.");
            }
        }
	}
}
