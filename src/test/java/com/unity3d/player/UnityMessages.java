/*
 * Reads the messages recorded in UnityPlayer.messages, each an array whose second entry is the
 * method and third the payload; last scans the whole list for the newest match and await polls it.
 */
package com.unity3d.player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

/** Reads what the project sent through the UnityPlayer stand-in. */
public final class UnityMessages {

    public static void clear() {
        UnityPlayer.messages.clear();
    }

    /** The last message sent to the method, or null. */
    public static String last(String method) {
        String found = null;
        for (String[] message : UnityPlayer.messages) {
            if (message[1].equals(method)) {
                found = message[2];
            }
        }
        return found;
    }

    /** Waits up to five seconds for a message to the method that a background thread sends. */
    public static String await(String method) throws InterruptedException {
        for (int i = 0; i < 500 && last(method) == null; i++) {
            Thread.sleep(10);
            // Idling the main looper lets sends posted from the background thread run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return last(method);
    }
}
