/*
 * Tests the keyboard against a real HostActivity under Robolectric, reading what reached Unity
 * through UnityMessages. KeyboardActivity is one instance for the process, so setUp clears the
 * messages, hides any keyboard an earlier test left and shows a fresh one, and tests that change
 * its static flags set them back. Committed text is checked with await because it arrives after
 * the flush delay.
 */
package com.MineRio.softInput;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.view.ViewGroup;

import com.gameshell.client.bridge.HostActivity;
import com.unity3d.player.UnityMessages;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class KeyboardTest {

    private ActivityController<HostActivity> controller;
    private KeyboardActivity keyboard;

    @Before
    public void setUp() {
        // Messages from an earlier test would otherwise satisfy last or await.
        UnityMessages.clear();
        controller = Robolectric.buildActivity(HostActivity.class).setup();
        UnityPlayer.currentActivity = controller.get();
        keyboard = KeyboardActivity.getInstance();
        // show returns early while rootLayout is set, so without this hide a test would get the
        // previous test's views, tied to the previous activity.
        KeyboardActivity.hideKeyboard();
        KeyboardActivity.showKeyboard();
        // Runs whatever the hide and show left queued on the main looper before the views are
        // inspected.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private boolean softInputVisible() {
        return shadowOf((InputMethodManager) controller.get().getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible();
    }

    @Test
    public void showLaysTheKeyboardOverTheActivity() {
        ViewGroup content = controller.get().findViewById(android.R.id.content);
        assertSame(content, keyboard.rootLayout.getParent());
        assertTrue(keyboard.mainText.isFocused());
        assertTrue(keyboard.isSoftInputActive());
        assertTrue(softInputVisible());
    }

    @Test
    public void typedTextReachesUnity() throws Exception {
        InputConnection connection = keyboard.mainText.onCreateInputConnection(new EditorInfo());
        connection.commitText("hello", 1);
        // await, not last: the commit goes out only once the flush timer fires on its own thread.
        assertEquals("hello", UnityMessages.await(KeyboardActivity.ON_COMMIT));

        UnityMessages.clear();
        connection.setComposingText("wo", 1);
        assertEquals("wo", UnityMessages.last(KeyboardActivity.ON_COMPOSING));
        connection.finishComposingText();
        assertEquals("wo", UnityMessages.await(KeyboardActivity.ON_COMMIT));

        UnityMessages.clear();
        connection.finishComposingText();
        // Four times the 50 ms delay, 200 ms, is long enough for any flush; with nothing composed,
        // none should arrive.
        Thread.sleep(4 * EditText_Hidden.FLUSH_DELAY_MILLIS);
        assertNull(UnityMessages.last(KeyboardActivity.ON_COMMIT));

        connection.deleteSurroundingText(1, 0);
        assertEquals(EditText_Hidden.getDUMMY(), connection.getTextBeforeCursor(10, 0).toString());
    }

    @Test
    public void submitClosesTheKeyboardOnlyWhenSetTo() {
        KeyboardActivity.closeOnSubmit = false;
        keyboard.voiceText.setText("first");
        // Child 2 is the OK button, by the order in which show adds the views.
        keyboard.rootLayout.getChildAt(2).performClick();
        assertEquals("first", UnityMessages.last(KeyboardActivity.ON_SUBMIT));
        assertEquals("", keyboard.voiceText.getText().toString());
        assertTrue(keyboard.isSoftInputActive());

        KeyboardActivity.closeOnSubmit = true;
        keyboard.voiceText.setText("second");
        // Kept because closing clears keyboard.rootLayout, and the check below needs the detached
        // layout.
        ViewGroup root = keyboard.rootLayout;
        root.getChildAt(2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("second", UnityMessages.last(KeyboardActivity.ON_SUBMIT));
        assertNull(root.getParent());
        assertFalse(softInputVisible());
    }

    @Test
    public void hideRemovesTheViewsAndRepeatsHarmlessly() {
        ViewGroup root = keyboard.rootLayout;
        KeyboardActivity.hideKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(root.getParent());
        assertNull(keyboard.rootLayout);
        assertNull(keyboard.mainText);
        assertNull(keyboard.voiceText);
        assertFalse(keyboard.isSoftInputActive());
        assertFalse(softInputVisible());

        // A second hide with nothing shown must not throw and leaves the state as it was.
        KeyboardActivity.hideKeyboard();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(keyboard.rootLayout);
    }

    @Test
    public void dialogCallsWithNoDialogOpenOnlyLog() {
        // Turned on so the closing calls log; restored in finally, since the flag is static and
        // shared with later tests.
        KeyboardActivity.debugLog = true;
        try {
            InputWatcher.closeDialog();
            OrientationInputWatcher.closeDialog();
            Configuration landscape = new Configuration(controller.get().getResources().getConfiguration());
            landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
            // Drives a landscape configuration change through the activity controller.
            controller.configurationChange(landscape);
            shadowOf(Looper.getMainLooper()).idle();
            // The tag is the same string as GAME_OBJECT; the steps above are expected to write two
            // entries between them.
            assertEquals(2, ShadowLog.getLogsForTag("FullPanKeyboard").size());
        } finally {
            KeyboardActivity.debugLog = false;
        }
    }
}
