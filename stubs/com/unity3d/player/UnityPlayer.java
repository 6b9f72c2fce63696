/*
 * Stand-in for Unity's player, which hosts this plug-in in the real game. It holds the activity
 * that Unity sets and prints and keeps each message sent to Unity's game objects, so that the
 * example and the tests can read them.
 */
package com.unity3d.player;

import android.app.Activity;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class UnityPlayer {
    public static Activity currentActivity;

    /** Each message as {gameObject, method, message}, in the order sent. */
    public static final List<String[]> messages = new CopyOnWriteArrayList<>();

    /**
     * Only prints and records; Unity calls the named method on that game object.
     */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
        messages.add(new String[] { gameObject, method, message });
    }
}
