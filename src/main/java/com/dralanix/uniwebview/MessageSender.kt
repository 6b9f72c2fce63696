/*
 * JsonPayloadDispatcher implements it; WebViewContainer builds its MessageBridge on one.
 */
package com.dralanix.uniwebview

interface MessageSender {
    fun dispatch(name: String, method: CallbackMethod, payload: ResultMessage)

    fun dispatchJson(name: String, method: CallbackMethod, parameters: String)
}
