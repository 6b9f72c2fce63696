/*
 * Sends results to Unity objects. dispatch turns a ResultMessage into a JSON object string and
 * hands it to dispatchJson, which calls UnitySendMessage with the callback method's enum name.
 */
package com.dralanix.uniwebview

import com.unity3d.player.UnityPlayer
import org.json.JSONObject

class JsonPayloadDispatcher : MessageSender {

    override fun dispatch(name: String, method: CallbackMethod, payload: ResultMessage) {
        val jsonMap = HashMap<String, Any?>()
        jsonMap["identifier"] = payload.identifier
        jsonMap["resultCode"] = payload.resultCode
        jsonMap["data"] = payload.data
        val extra = payload.extra
        // extra is sent as its string form, and the key is left out when extra is null.
        if (extra != null) {
            jsonMap["extra"] = extra.toString()
        }
        dispatchJson(name, method, JSONObject(jsonMap).toString())
    }

    override fun dispatchJson(name: String, method: CallbackMethod, parameters: String) {
        UnityPlayer.UnitySendMessage(name, method.name, parameters)
    }
}
