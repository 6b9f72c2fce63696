/*
 * Lets code that needs a ResultListener run without handling payloads, messages, status or close.
 */
package com.dralanix.uniwebview

/** Result listener that ignores every callback. */
class NoOpResultListener: ResultListener {
    override fun onPayload(payload: ResultMessage) {
    }

    override fun onMessage(message: String?) {
    }

    override fun onStatus(message: String?, status: Int) {
    }

    override fun onClose() {
    }
}
