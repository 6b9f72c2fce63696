/*
 * Dialog acting as its own no-op click listener, exposing the close and orientation hooks that the
 * orientation watcher calls.
 */
package com.MineRio.softInput;

import android.app.Dialog;
import android.view.View;

public class KeyboardDialog extends Dialog implements View.OnClickListener {

	@Override
	public void onClick(View view) {
	}

	public void close()
	{
		throw null;
	}
	
	public void onOrientationChanged(int orientation)
	{
		throw null;
	}

	protected KeyboardDialog() {
		
		super(null);
	}

}
