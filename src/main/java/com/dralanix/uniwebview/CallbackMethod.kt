/*
 * MessageBridge takes one with each message; BridgeWebView sends EvalJavaScriptFinished when a
 * script finishes.
 */
package com.dralanix.uniwebview

/** The methods of Unity's game object that the package's messages call. */
enum class CallbackMethod {
    SnapshotRenderingStarted,
    CaptureSnapshotFinished,
    EvalJavaScriptFinished
}
