/*
 * Captures a container's view as a bitmap and writes it as a PNG into the context's cache
 * directory. It then reports through the bridge with CaptureSnapshotFinished. The ResultMessage
 * carries status "0" and the absolute path on success. It carries "-1000" with an empty path when
 * writing throws, and "-1002" when the view has zero width or height.
 */
package com.dralanix.uniwebview

import android.graphics.Bitmap
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

internal class SaveSnapshotAction(
    private val fileName: String?
) : (WebViewContainer) -> Unit {

    override fun invoke(container: WebViewContainer) {
        if (container.view.height > 0 && container.view.width > 0) {
            val bitmap = container.captureBitmap(null)
            val cacheDir = container.context.cacheDir
            // A null or empty name becomes a random UUID plus ".png". A given name is used as is,
            // with no extension added.
            val file = if (fileName.isNullOrEmpty()) {
                "${UUID.randomUUID()}.png"
            } else {
                fileName
            }

            // This stays null if anything in the try block throws, which selects the "-1000" reply
            // below.
            var absoluteFilePath: String? = null
            try {
                val outFile = File(cacheDir, file)
                // use closes the stream even if compress or flush throws. PNG is lossless, so the
                // quality value of 100 has no effect.
                FileOutputStream(outFile).use { stream ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                    stream.flush()
                }

                UniWebViewLogger.info("Capture Snapshot done. File written in: $outFile")
                absoluteFilePath = outFile.absolutePath

            } catch (e: Exception) {
                UniWebViewLogger.error("Error during save snapshot image: $e")
            }

            if (absoluteFilePath != null) {
                container.bridge.send(
                    container.name,
                    CallbackMethod.CaptureSnapshotFinished,
                    ResultMessage("", "0", absoluteFilePath, null)
                )
            } else {
                container.bridge.send(
                    container.name,
                    CallbackMethod.CaptureSnapshotFinished,
                    ResultMessage("", "-1000", "", null)
                )
            }
        } else {
            // No capture is attempted for a zero-sized view.
            container.bridge.send(
                container.name,
                CallbackMethod.CaptureSnapshotFinished,
                ResultMessage("", "-1002", "", null)
            )
        }
    }
}
