/*
 * Unlike CustomTabCallback, none of its four methods has a default body.
 */
package com.dralanix.uniwebview

interface ResultListener {
    fun onPayload(payload: ResultMessage)

    fun onMessage(message: String?)

    fun onStatus(message: String?, status: Int)

    fun onClose()
}
