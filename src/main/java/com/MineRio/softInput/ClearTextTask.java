package com.MineRio.softInput;

/**
 * Inherits run() from ClearTextRunnable, which clears the text field passed to super.
 */
class ClearTextTask extends ClearTextRunnable {

    final EditText_Hidden _aout;

    ClearTextTask(EditText_Hidden aout, EditText_Hidden aout_) {
        super(aout);
        _aout = aout_;
    }

}
