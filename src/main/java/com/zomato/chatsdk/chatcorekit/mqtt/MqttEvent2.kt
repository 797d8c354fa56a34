/*
 * Defines the closed set of MQTT event payloads that MqttEventReporter posts on the EventBus.
 * Because the class is sealed, a when over MqttEvent2 can be exhaustive, so adding a subtype
 * forces each such when to handle it. Most subtypes are data classes, which gives them value
 * equality and a readable toString.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.zomato.mqtt.ExternalRequestType

sealed class MqttEvent2 {

    data class ConnectionStatus(
        val wasConnected: Boolean,
        val cleanSession: Boolean
    ) : MqttEvent2()

    data class ReconnectAttempted(
        val retryCount: Int,
        val cleanSession: Boolean
    ) : MqttEvent2()

    data class ConnectFailed(
        val error: Throwable?,
        val interval: Int?,
        val retryCount: Int
    ) : MqttEvent2()

    data class ConnectSucceeded(
        val isReconnect: Boolean
    ) : MqttEvent2()

    data class ConnectRequested(
        val clientId: String?,
        val serverUrl: String?,
        val cleanSession: Boolean
    ) : MqttEvent2()

    data class Disconnected(
        val reason: String?
    ) : MqttEvent2()

    data class DisconnectFailed(
        val error: Throwable?,
        val attempts: Int?
    ) : MqttEvent2()

    /**
     * This is not a data class and has no fields, so two instances are never equal; subscribers
     * must match it with an is check.
     */
    class DisconnectSucceeded : MqttEvent2()

    /**
     * id is never null here; the reporter turns a missing id into an empty string.
     */
    data class MessageReceived(
        val id: String,
        val topic: String,
        val isRetained: Boolean,
        val receivedAtMs: Long
    ) : MqttEvent2()

    data class PublishSucceeded(
        val topics: String
    ) : MqttEvent2()

    data class PublishFailed(
        val topics: String
    ) : MqttEvent2()

    data class ExternalRequest(
        val requestType: ExternalRequestType,
        val topics: String
    ) : MqttEvent2()

    data class SubscribeSucceeded(
        val topics: String
    ) : MqttEvent2()

    data class SubscribeFailed(
        val topics: String
    ) : MqttEvent2()

    data class UnsubscribeSucceeded(
        val topics: String
    ) : MqttEvent2()

    data class UnsubscribeFailed(
        val topics: String
    ) : MqttEvent2()

    data class ErrorLogged(
        val tag: String,
        val message: String,
        val throwable: Exception?
    ) : MqttEvent2()
}
