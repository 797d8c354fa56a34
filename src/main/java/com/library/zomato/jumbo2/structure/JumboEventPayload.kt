package com.library.zomato.jumbo2.structure

import org.json.JSONObject

/**
 * One stored event ({"header": ..., "payload": ...}). deviceIdPresent tells whether the header
 * already carries the device id; when it does not, the sync step writes the current one in before
 * sending.
 */
class JumboEventPayload(@JvmField val data: JSONObject, @JvmField val deviceIdPresent: Boolean) {

    val json: JSONObject
        get() = data

    val skipDeviceId: Boolean
        get() = deviceIdPresent
}
