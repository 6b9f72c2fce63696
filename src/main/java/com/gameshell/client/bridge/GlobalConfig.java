package com.gameshell.client.bridge;

/**
 * Settings that Unity's scripts set before calling the bridges.
 */
public class GlobalConfig {
    /** Debug logging through Logger.logDebug. */
    public static boolean enabled;
    /** Whether FacebookBridge.init starts the Facebook SDK. */
    public static boolean logEnabled;
    /** The Facebook client token, passed to the SDK before it starts when not empty. */
    public static String pendingMessage = "";
    /** The AppsFlyer dev key. */
    public static String appKey;
}
