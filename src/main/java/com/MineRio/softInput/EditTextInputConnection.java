/*
 * Input connection that passes soft keyboard events to a hidden edit text while keeping the base
 * connection's behaviour. Committed and composing text go first to the edit text's sendCommit and
 * setComposing, then to the base class. Finishing composition commits any leftover composing text
 * first. On Ice Cream Sandwich and later the keyboard edits a small private buffer seeded with the
 * edit text's dummy string, which each edit reduces to just the newly inserted text or, after a
 * deletion, back to the dummy string.
 */
package com.MineRio.softInput;

import android.os.Build;
import android.text.Editable;
import android.text.Selection;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.inputmethod.BaseInputConnection;

public class EditTextInputConnection extends BaseInputConnection {
	private final EditText_Hidden editText;
	public static boolean isEnabled=false;
	
    public EditTextInputConnection(EditText_Hidden editText) {
        super(editText, true);
        this.editText = editText;
    }

    @Override
    public boolean commitText(CharSequence text, int newCursorPosition) {
        // The edit text receives the text before the base class applies it to the editable.
        editText.sendCommit(text, newCursorPosition);
        return super.commitText(text,newCursorPosition);
    }

    @Override
    public boolean deleteSurroundingText(int leftLength, int rightLength) {
        return super.deleteSurroundingText(leftLength, rightLength);
    }

    @Override
    public boolean finishComposingText() {
    	if(KeyboardActivity.debugLog)
    	Log.i("finishComposingText","finishComposingText");
    	
    	// Only non-empty composing text is committed and the composition ended; the base call
    	// below runs either way.
    	if(editText.composingText!=null && editText.composingText.length() > 0) {
    		editText.sendCommit(editText.composingText, 0);
    		editText.endComposition();
    	}
        return super.finishComposingText();
    }


	private class DummyEditable extends SpannableStringBuilder {

		DummyEditable(CharSequence aSource) {
			super(aSource);
		}

		@Override
		public SpannableStringBuilder replace(int aStart, int aEnd,CharSequence aTb, int aTbstart, int aTbend) {

			// Any insertion wipes the buffer and keeps only the inserted slice, e.g. a buffer
			// holding the dummy string with "ab" inserted at its end becomes just "ab".
			if( aTbend > aTbstart) {
				super.replace(0, length(), "", 0, 0);
				return super.replace(0, 0, aTb, aTbstart, aTbend);
			}
			else if( aEnd > aStart) {
				super.replace(0, length(), "", 0, 0);
				return super.replace(0, 0, EditText_Hidden.getDUMMY(), 0, EditText_Hidden.getDUMMY().length());
			}
			else {
				return super.replace(aStart, aEnd, aTb, aTbstart, aTbend);
			}
		}
	}
	private DummyEditable dummyEditable;

	@Override
	public Editable getEditable() {
		Log.i("getEditable","SDK_INT : "+Build.VERSION.SDK_INT);
		// Below Ice Cream Sandwich the base class's editable is used unchanged.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			return super.getEditable();
		}

		// Created on first use, or refilled if emptied, with the cursor placed after the dummy
		// string.
		if (dummyEditable == null) {
			dummyEditable = new DummyEditable(EditText_Hidden.getDUMMY());
			Selection.setSelection(dummyEditable, EditText_Hidden.getDUMMY().length());
		} else if (dummyEditable.length() == 0) {
			dummyEditable.append(EditText_Hidden.getDUMMY());
			Selection.setSelection(dummyEditable, EditText_Hidden.getDUMMY().length());
		}
		
		return dummyEditable;
	}

    @Override
    public boolean setComposingText(CharSequence text, int newCursorPosition) {
   
        if(KeyboardActivity.debugLog)
        	Log.i("setComposingText","length : "+text.length());
        
    	editText.setComposing(text, newCursorPosition);
        return super.setComposingText(text, newCursorPosition);
    }

}
