/*
 * Dialog type providing the close method the dismiss runnable calls.
 */
package com.MineRio.softInput;

import android.app.Dialog;

public class PanelDialog extends Dialog {

    public void close() {
        throw null;
    }

    protected PanelDialog() {

        super(null);
    }
}
