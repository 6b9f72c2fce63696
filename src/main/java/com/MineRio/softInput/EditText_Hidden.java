/*
 * Batches committed text into pendingText and sends it to Unity's keyboard object after a short
 * delay, while composing text goes out on every change. sendCommit, flushPendingText and
 * resetInput share the object's lock, so a reset cannot interleave with a commit or a flush.
 */
package com.MineRio.softInput;

import android.content.Context;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import com.unity3d.player.UnityPlayer;

import java.util.Timer;

/**
 * The field that takes the soft input. Committed text is gathered and sent to Unity shortly after,
 * composing text at once.
 */
public class EditText_Hidden extends EditText {

    private static final String DUMMY = " ";
    static final long FLUSH_DELAY_MILLIS = 50;

    String composingText = "";
    boolean hasPendingTimer = false;
    Timer timer;
    private final StringBuilder pendingText = new StringBuilder();

    public EditText_Hidden(Context context) {
        super(context);
    }

    public static String getDUMMY() {
        return DUMMY;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        return new EditTextInputConnection(this);
    }

    /**
     * Only the first commit of a batch creates a Timer and schedules its task; while
     * hasPendingTimer stays set, later commits just append to the same pendingText.
     */
    synchronized void sendCommit(CharSequence text, int newCursorPosition) {
        pendingText.append(text);
        if (!hasPendingTimer) {
            hasPendingTimer = true;
            timer = new Timer();
            timer.schedule(new HideDialogTimerTask(this), FLUSH_DELAY_MILLIS);
        }
    }

    synchronized void flushPendingText() {
        // An empty buffer sends nothing, so a flush with no committed text stays silent.
        if (pendingText.length() > 0) {
            UnityPlayer.UnitySendMessage(KeyboardActivity.GAME_OBJECT, KeyboardActivity.ON_COMMIT, pendingText.toString());
            pendingText.setLength(0);
        }
    }

    void setComposing(CharSequence text, int newCursorPosition) {
        composingText = text.toString();
        UnityPlayer.UnitySendMessage(KeyboardActivity.GAME_OBJECT, KeyboardActivity.ON_COMPOSING, composingText);
    }

    void endComposition() {
        composingText = "";
    }

    synchronized void resetInput() {
        if (timer != null) {
            // Cancelling discards the scheduled task, so text committed but not yet flushed is
            // dropped by the clear below.
            timer.cancel();
        }
        timer = null;
        hasPendingTimer = false;
        pendingText.setLength(0);
        // Runs ClearTextRunnable on the calling thread, still holding the lock, rather than
        // posting it.
        new ClearTextRunnable(this).run();
    }
}
