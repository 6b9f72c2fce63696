/*
 * Tears down the keyboard UI. When soft input is active it resets the main text and asks the input
 * method manager to hide the keyboard for each of the three text views that is present. It then
 * detaches the root layout from its parent and drops all view references, so later code sees them
 * as absent.
 */
package com.MineRio.softInput;

import android.util.Log;
import android.view.ViewManager;

class HideKeyboardRunnable implements Runnable {
	
	final KeyboardActivity activity;
	
	HideKeyboardRunnable(final KeyboardActivity activity)  {
		this.activity = activity;
	}


	@Override
	public void run() {
		
		
	    if(activity.isSoftInputActive()) {
	        if(activity.mainText!=null) {
	            activity.mainText.resetInput();
	            if(KeyboardActivity.debugLog)
	                Log.i("KeyboardActivity","hideSoftInputFromWindow maintext");
	            activity.getInputMethodManager().hideSoftInputFromWindow(activity.mainText.getWindowToken(), 0);
	        }
	        if(activity.mainTextNew!=null) {
                if(KeyboardActivity.debugLog)
                    Log.i("KeyboardActivity","hideSoftInputFromWindow mainTextNEW");
                activity.getInputMethodManager().hideSoftInputFromWindow(activity.mainTextNew.getWindowToken(), 0);
            }
	        if(activity.voiceText!=null) {
                if(KeyboardActivity.debugLog)
                    Log.i("KeyboardActivity","hideSoftInputFromWindow voiceText");
                activity.getInputMethodManager().hideSoftInputFromWindow(activity.voiceText.getWindowToken(), 0);
            }
	    }
		// The parent is cast to ViewManager to remove the layout; the null checks make a second
		// run do nothing beyond nulling the fields again.
		if(activity.rootLayout!=null && activity.rootLayout.getParent()!=null)
			((ViewManager)activity.rootLayout.getParent()).removeView(activity.rootLayout);
		activity.rootLayout=null;

		activity.mainText=null;
		activity.mainTextNew=null;
		activity.voiceText =null;

	
	}

}
