/*
 * Clear-text runnable that clears the first edit text it is given and also holds the second in
 * _editText.
 */
package com.MineRio.softInput;

class ClearTextTask extends ClearTextRunnable {

    final EditText_Hidden _editText;

    ClearTextTask(EditText_Hidden clearedText, EditText_Hidden editText) {
        super(clearedText);
        _editText = editText;
    }

}
