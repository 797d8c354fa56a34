/*
 * Turns one tracking event's optional string fields into a flat string map for analytics. Each
 * constructor argument is copied into a private field, and toMap writes only the non-null ones
 * under fixed snake_case keys. toMap always adds the current time. It also adds page_session_id
 * from the shared ChatSdkUtils.chatCoreData when that holds one. Passing a HashMap to toMap makes
 * it write into that same instance and return it, while any other map is copied first.
 */
package com.zomato.chatsdk.chatcorekit.tracking

import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils

class TrackingEvent(
    logType: String? = null,
    latency: String? = null,
    akamaiRequestId: String? = null,
    conversationName: String? = null,
    topic: String? = null,
    reconnectCount: String? = null,
    mqttClientId: String? = null,
    isConnectedToNetwork: String? = null,
    var1: String? = null,
    var2: String? = null,
    var3: String? = null
) {
    private val logType: String? = logType
    private val latency: String? = latency
    private val akamaiRequestId: String? = akamaiRequestId
    private val conversationName: String? = conversationName
    private val topic: String? = topic
    private val reconnectCount: String? = reconnectCount
    private val mqttClientId: String? = mqttClientId
    private val isConnectedToNetwork: String? = isConnectedToNetwork
    private val var1: String? = var1
    private val var2: String? = var2
    private val var3: String? = var3

    /**
     * Keys written here replace same-named entries in the given map, so a caller's "time" or "log"
     * is lost. reconnectCount is stored under "retry_count", not under a name matching the field.
     */
    fun toMap(map: Map<String, String>? = null): HashMap<String, String> {
        val map: HashMap<String, String> = when (map) {
            // A capacity of 32 with load factor 0.75 holds up to 24 entries before the table
            // resizes, which is more than the 13 keys this method can add.
            null -> HashMap(32, 0.75f)
            is HashMap -> map
            else -> HashMap(map)
        }
        logType?.let { map.put("log", it) }
        latency?.let { map.put("latency", it) }
        conversationName?.let { map.put("conversation_name", it) }
        topic?.let { map.put("topic", it) }
        reconnectCount?.let { map.put("retry_count", it) }
        mqttClientId?.let { map.put("mqtt_client_id", it) }
        isConnectedToNetwork?.let { map.put("is_connected_to_network", it) }
        var1?.let { map.put("var1", it) }
        var2?.let { map.put("var2", it) }
        var3?.let { map.put("var3", it) }
        // Milliseconds since the epoch as a decimal string, taken at the moment toMap runs, not
        // when the event was built.
        map.put("time", System.currentTimeMillis().toString())
        akamaiRequestId?.let { map.put("akamai_request_id", it) }
        // Read at call time from process-wide state, so two calls can differ if the activity
        // session changes between them.
        val currentActivitySessionId: String? = ChatSdkUtils.chatCoreData?.currentActivitySessionId
        if (currentActivitySessionId != null) {
            map.put("page_session_id", currentActivitySessionId)
        }
        return map
    }

    companion object
}
