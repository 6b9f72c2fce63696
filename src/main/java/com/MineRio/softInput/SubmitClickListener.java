package com.MineRio.softInput;

import android.view.View;

class SubmitClickListener implements View.OnClickListener {

final KeyboardActivity _activity;
	
	SubmitClickListener(final KeyboardActivity activity) {
		_activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		// Text is submitted through the shared instance, not through _activity.
		KeyboardActivity.getInstance().submitText(_activity.voiceText.getText().toString());
		// When closeOnSubmit is on the keyboard is closed and reset; otherwise only voiceText is emptied.
		if(KeyboardActivity.closeOnSubmit)
		{
			_activity.resetKeyboard();
		}
		else
		{
			if(_activity.voiceText != null)
			_activity.voiceText.setText("");
		}

	}
}
