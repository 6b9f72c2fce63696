/*
 * Clears a hidden edit text when run, emptying its composing text before setting its visible text
 * to empty.
 */
package com.MineRio.softInput;

class ClearTextRunnable implements Runnable {

    final EditText_Hidden editText;

    ClearTextRunnable(final EditText_Hidden editText) {
        this.editText = editText;
    }

    @Override
    public void run() {

        editText.composingText ="";
        editText.setText("");
    }
}
