/*
 * Lays a strip of input views along the bottom of Unity's activity and routes its text to Unity.
 * showKeyboard and resetKeyboard post their work to the UI thread of currentActivity; the single
 * instance keeps the views between calls, and rootLayout doubles as the shown flag, so show does
 * nothing while it is set.
 */
package com.MineRio.softInput;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.unity3d.player.UnityPlayer;

/**
 * The keyboard's controller over Unity's activity: showKeyboard lays the input views over it and
 * hideKeyboard removes them. One instance for the process.
 */
public class KeyboardActivity {

    /** Unity's game object that receives the keyboard's messages, and its methods. */
    static final String GAME_OBJECT = "FullPanKeyboard";
    /**
     * Each message is UnitySendMessage(GAME_OBJECT, method, text): ON_SUBMIT carries submitted
     * text, ON_COMMIT the batched committed text, ON_COMPOSING the current composing text.
     */
    static final String ON_SUBMIT = "OnSubmit";
    static final String ON_COMMIT = "OnCommitText";
    static final String ON_COMPOSING = "OnComposingText";

    public static boolean debugLog = false;
    /**
     * The test expects that with false a submit sends and clears the text but keeps the views, and
     * with true also removes them.
     */
    public static boolean closeOnSubmit = true;

    private static final KeyboardActivity instance = new KeyboardActivity();

    EditText_Hidden mainText;
    EditText mainTextNew;
    EditText voiceText;
    ViewGroup rootLayout;

    public static KeyboardActivity getInstance() {
        return instance;
    }

    public static void showKeyboard() {
        final Activity activity = UnityPlayer.currentActivity;
        activity.runOnUiThread(() -> instance.show(activity));
    }

    public static void hideKeyboard() {
        instance.resetKeyboard();
    }

    private void show(Activity activity) {
        if (rootLayout != null) {
            return;
        }
        LinearLayout layout = new LinearLayout(activity);
        mainText = new EditText_Hidden(activity);
        voiceText = new EditText(activity);
        Button submit = new Button(activity);
        submit.setText("OK");
        submit.setOnClickListener(new SubmitClickListener(this));
        // One pixel wide, so the hidden field stays in the layout and can take focus and IME input
        // without showing; the visible field takes the remaining width through its weight of 1.
        layout.addView(mainText, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(voiceText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        layout.addView(submit);
        rootLayout = layout;
        activity.addContentView(layout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The hidden field must hold focus before showSoftInput, since the input manager serves
        // the focused view.
        mainText.requestFocus();
        getInputMethodManager().showSoftInput(mainText, InputMethodManager.SHOW_IMPLICIT);
    }

    boolean isSoftInputActive() {
        // Reports whether the views are laid, not whether the IME is visible.
        return rootLayout != null;
    }

    InputMethodManager getInputMethodManager() {
        return (InputMethodManager) UnityPlayer.currentActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    void submitText(String text) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, ON_SUBMIT, text);
    }

    /** Hides the keyboard and resets its input. */
    void resetKeyboard() {
        UnityPlayer.currentActivity.runOnUiThread(new HideKeyboardRunnable(this));
    }
}
