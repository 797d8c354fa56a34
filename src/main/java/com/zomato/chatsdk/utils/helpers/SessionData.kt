/*
 * Bundles a chat session's MQTT credentials, conversation ID and the topic configs for
 * conversation, conversation user, user and typing. Every field defaults to null and is mutable,
 * so an instance can start empty and be filled in later.
 */
package com.zomato.chatsdk.utils.helpers

import java.io.Serializable

data class SessionData(var mqttAuthData: MqttAuthData? = null,
                       var conversationID: String? = null,
                       var conversationMqttConfig: MqttTopicConfig? = null,
                       var conversationUserMqttConfig: MqttTopicConfig? = null,
                       var userMqttConfig: MqttTopicConfig? = null,
                       var typingMqttConfig: MqttTopicConfig? = null) : Serializable
