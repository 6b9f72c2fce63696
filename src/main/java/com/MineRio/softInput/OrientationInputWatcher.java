/*
 * Single shared text watcher for the keyboard dialog that also forwards orientation changes.
 * onConfigurationChanged passes the new orientation to the open dialog, if there is one.
 * closeDialog posts a close runnable to the current Unity activity's UI thread, which closes the
 * dialog and clears the field. onTextChanged records the latest text, and each callback logs when
 * debug logging is on.
 */
package com.MineRio.softInput;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.Editable;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

public class OrientationInputWatcher implements InputTextWatcher {

	private static final OrientationInputWatcher instance = new OrientationInputWatcher();  


	KeyboardDialog dialog = null;

	private String lastText = "";

	private boolean hasPendingText = false;

	private OrientationInputWatcher()
	{

	}
	
	public static void onConfigurationChanged(Configuration newConfig) {
	    // Locks the class object, the same lock the static synchronized closeDialog takes, though
	    // the close itself runs later on the UI thread outside this lock.
	    synchronized (OrientationInputWatcher.class)
	    {
	    	// Verify not already closed.
	        if (instance != null) {
	            if (instance.dialog != null) {
	                instance.dialog.onOrientationChanged(newConfig.orientation);
	             
	            }
	        }
	    }
	}
	
	public static synchronized void closeDialog() {
		
		instance.closeDialogOnUiThread();
	}
	
	private Activity getActivity() {
		return UnityPlayer.currentActivity;
	}
	
	private void closeDialogOnUiThread() {
		getActivity().runOnUiThread(new CloseDialogRunnable(this));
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
