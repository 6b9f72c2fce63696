/*
 * Prepares a container for a new snapshot. It closes any old buffer and installs a fresh
 * ByteArrayOutputStream. Only when the view has nonzero width and height does it capture a bitmap
 * and, if a message was given, send SnapshotRenderingStarted.
 */
package com.dralanix.uniwebview

import java.io.ByteArrayOutputStream

internal class ResetSnapshotBufferAction(
    private val message: String?
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        // A failure while closing is logged and does not stop the reset.
        try {
            container.snapshotBuffer?.close()
        } catch (e: Exception) {
            UniWebViewLogger.error("Snapshot buffer close exception: $e")
        }
        container.snapshotBuffer = ByteArrayOutputStream()
        // With a zero-sized view, the new buffer is still installed, but no capture or callback
        // happens.
        if (container.view.height > 0 && container.view.width > 0) {
            container.snapshot = container.captureBitmap(null)
            if (message != null) {
                container.bridge.send(
                    container.name,
                    CallbackMethod.SnapshotRenderingStarted,
                    message
                )
            }
        }
    }
}
