package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import java.io.Serializable

/**
 * Java serialization of this object succeeds only if every non-null field is also Serializable.
 */
class CallbackActivityInitData(
    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var mqttAuthData: MqttAuthData? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null
) : Serializable {
    /**
     * Returns the MQTT topic configurations that are set.
     * The [userMqttConfig] is added if available, followed by the [conversationUserMqttConfig].
     */
    fun mqttTopicList(): List<MqttTopicConfig> {
        return mutableListOf<MqttTopicConfig>().apply {
            // Add user-level chat configuration if available
            userMqttConfig?.let { add(it) }

            // Appended after the user config. A null config is skipped, so the list has zero to
            // two entries.
            conversationUserMqttConfig?.let { add(it) }
        }
    }
}
