package com.zomato.chatsdk.repositories.data

import com.zomato.chatsdk.utils.helpers.MqttAuthData
import com.zomato.chatsdk.utils.helpers.MqttTopicConfig
import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy() cover all eleven constructor fields.
 */
data class ChatSDKMainActivityInitData(
    var payloadArgs: Serializable? = null,
    var conversationId: String? = null,
    var sessionId: String? = null,
    var conversationContext: String? = null,
    var mqttAuthData: MqttAuthData? = null,
    var userMqttConfig: MqttTopicConfig? = null,
    var conversationMqttConfig: MqttTopicConfig? = null,
    var conversationUserMqttConfig: MqttTopicConfig? = null,
    var typingMqttConfig: MqttTopicConfig? = null,
    var userChannelMqttConfig: MqttTopicConfig? = null,
    var partnerClientMqttConfig: MqttTopicConfig? = null
) : Serializable {

    /**
     * Returns the MQTT topic configurations that are set.
     * The list includes relevant user, conversation, typing, and channel configurations depending on availability.
     */
    fun mqttTopicList(): List<MqttTopicConfig> {
        // Builds a new list on every call. Null configs are left out, so the list is empty when
        // all are null.
        return mutableListOf<MqttTopicConfig>().apply {
            // Add user-level chat configuration if available
            userMqttConfig?.let { add(it) }

            // Add main conversation channel configuration if available
            conversationMqttConfig?.let { add(it) }

            // Add user-specific conversation configuration if available
            conversationUserMqttConfig?.let { add(it) }

            // Add typing indicator configuration if available
            typingMqttConfig?.let { add(it) }

            // Add user-specific channel configuration if available
            userChannelMqttConfig?.let { add(it) }

            // Always last. The order is user, conversation, conversation-user, typing,
            // user-channel, then partner-client.
            partnerClientMqttConfig?.let { add(it) }
        }
    }
}
