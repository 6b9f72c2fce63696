/*
 * Both overloads hand straight to the MessageSender: a ResultMessage goes to dispatch, a ready
 * parameter string to dispatchJson.
 */
package com.dralanix.uniwebview

/** Sends a container's messages to Unity's game object of the same name. */
class MessageBridge(private val sender: MessageSender) {

    fun send(name: String, method: CallbackMethod, payload: ResultMessage) = sender.dispatch(name, method, payload)

    fun send(name: String, method: CallbackMethod, parameters: String) = sender.dispatchJson(name, method, parameters)
}
