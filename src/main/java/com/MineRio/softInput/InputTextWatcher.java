/*
 * Marker interface extending TextWatcher with no extra methods, implemented by the input watchers.
 */
package com.MineRio.softInput;

import android.text.TextWatcher;

public interface InputTextWatcher extends TextWatcher {

}
