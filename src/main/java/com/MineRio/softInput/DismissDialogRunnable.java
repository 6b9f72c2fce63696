/*
 * Runs on the UI thread to close the input watcher's panel dialog and null its reference, so a
 * repeat run only logs when debug logging is on.
 */
package com.MineRio.softInput;

import android.util.Log;

class DismissDialogRunnable implements Runnable {

final InputWatcher _watcher;
	
	DismissDialogRunnable(final InputWatcher watcher) {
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
