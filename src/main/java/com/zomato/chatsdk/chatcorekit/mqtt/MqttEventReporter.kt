/*
 * Forwards MQTT client callbacks to two sinks. Most handled callbacks send a tracker event built
 * from ChatEventTracker.createBaseEvent(), with an event name, an optional error message and
 * TrackingEvent metadata holding the MQTT client id plus the topic where one is given. They also
 * post an MqttEvent2 on the EventBus under MqttEventKey. onRequestQueued, onStateUpdated,
 * onConnectionLost and onReconnect only post, onConnectAttempt only tracks, and onMessageDelayed
 * and onSubscriptionRequested do nothing. MqttClientManager passes this object to each ZMqttClient
 * it creates, so every client instance shares it, and it holds no state of its own.
 */
package com.zomato.chatsdk.chatcorekit.mqtt

import com.library.zomato.ordering.utils.ChatEventTracker
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.commons.events.EventMessage
import com.zomato.mqtt.ExternalRequestType
import com.zomato.mqtt.MqttClientCallbacks
import com.zomato.mqtt.MqttSubscriber

/**
 * Central MQTT event emitter
 */
object MqttEventReporter : MqttClientCallbacks {
    /**
     * Every post uses the single MqttEventKey, so subscribers receive all MQTT events together and
     * tell them apart by MqttEvent2 subtype.
     */
    private fun postEvent(event: MqttEvent2) {
        EventBus.post(EventMessage(MqttEventKey, event))
    }

    object MqttEventKey : EventKey {
        /**
         * The key is the canonical class name of this nested object, so the string is fixed and
         * the same for every event posted here.
         */
        override fun getKey(): String = MqttEventKey::class.java.canonicalName

    }


    override fun onMessageDelayed(topic: String, delayMs: Long) {

    }

    override fun onConnectionFailure(exception: Exception?, attempts: Int?) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_DISCONNECT_FAILURE"
            // A null exception becomes an empty error message rather than the text "null".
            errorMessage = exception?.toString() ?: ""
            // The client id is read from ChatSdkUtils when the callback runs, not captured when
            // the client was built; the other tracked callbacks do the same.
            metadata =
                TrackingEvent(mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.DisconnectFailed(exception, attempts))
    }

    override fun onDisconnected() {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_DISCONNECT_SUCCESS"
            metadata =
                TrackingEvent(mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.DisconnectSucceeded())
    }

    override fun onTopicSubscribed(topics: String) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_UNSUBSCRIBE_SUCCESS"
            metadata = TrackingEvent(
                topic = topics,
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.UnsubscribeSucceeded(topics))
    }

    override fun onRequestQueued(requestType: ExternalRequestType, topics: String?) {
        // Null topics become "" because ExternalRequest.topics is non-null; this callback is
        // posted but not tracked.
        postEvent(MqttEvent2.ExternalRequest(requestType, topics.orEmpty()))
    }

    override fun onConnectivityChanged(isReconnect: Boolean) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_CONNECT_SUCCESS"
            metadata =
                TrackingEvent(mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.ConnectSucceeded(isReconnect))
    }

    override fun onStateUpdated(wasConnected: Boolean, cleanSession: Boolean) {
        // Only posted, not tracked, so the tracker never sees plain connection-state updates.
        postEvent(MqttEvent2.ConnectionStatus(wasConnected, cleanSession))
    }

    override fun onMessageSent(topic: String) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_PUBLISH_FAILURE"
            metadata = TrackingEvent(
                topic = topic,
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.PublishFailed(topic))
    }

    override fun onTopicUnsubscribed(reason: String?) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_DISCONNECT"
            errorMessage = reason ?: ""
            metadata =
                TrackingEvent(mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.Disconnected(reason))
    }

    override fun onPublishRequested(
        id: String?,
        topic: String,
        receivedAtMs: Long,
        isRetained: Boolean,
        elapsedMs: Long
    ) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_MESSAGE_RECEIVED"
            metadata = TrackingEvent(
                topic = topic,
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)
        // A null message id becomes "" to fit the non-null MessageReceived.id.
        postEvent(MqttEvent2.MessageReceived(id.orEmpty(), topic, isRetained, receivedAtMs))

    }

    override fun onErrorReported(topics: String) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_UNSUBSCRIBE_FAILURE"
            metadata = TrackingEvent(
                topic = topics,
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.UnsubscribeFailed(topics))
    }

    override fun onRetryFailed(exception: Exception?, interval: Int?, retryCount: Int, reason: String?) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_CONNECT_FAILURE"
            errorMessage = exception?.toString() ?: ""
            metadata = TrackingEvent(
                reconnectCount = retryCount.toString(),
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)
        // The exception and interval pass through unchanged, so either may be null in the posted
        // ConnectFailed.
        postEvent(MqttEvent2.ConnectFailed(exception, interval, retryCount))
    }

    override fun onConnectionLost(clientId: String?, serverUrl: String?, cleanSession: Boolean) {
        // Only posted; the client id and server URL may be null here and are forwarded as they
        // are.
        postEvent(MqttEvent2.ConnectRequested(clientId, serverUrl, cleanSession))
    }

    override fun onTopicRemoved(topics: String) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_SUBSCRIBE_FAILURE"
            metadata = TrackingEvent(
                topic = topics,
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)
        postEvent(MqttEvent2.SubscribeFailed(topics))
    }

    override fun onLogError(tag: String, message: String, exception: Exception?) {
        // Here the post runs before tracking, so EventBus subscribers already have the event even
        // if the tracker call throws.
        postEvent(MqttEvent2.ErrorLogged(tag, message, exception))
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_EXCEPTION"
            errorMessage = exception?.toString() ?: ""
            metadata =
                TrackingEvent(mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId).toMap(null)
        }, null, 5)
    }

    override fun onSubscriptionRequested(
        subscriber: MqttSubscriber?,
        topic: String
    ) {

    }

    override fun onWarning(topics: String) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_SUBSCRIBE_SUCCESS"
            metadata = TrackingEvent(
                topic = topics,
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)

        postEvent(MqttEvent2.SubscribeSucceeded(topics))
    }

    override fun onInfo(topic: String) {
        ChatEventTracker.sendEvent(ChatEventTracker.TRACKER, ChatEventTracker.createBaseEvent().apply {
            eventName = "MQTT_PUBLISH_SUCCESS"
            metadata = TrackingEvent(
                topic = topic,
                mqttClientId = ChatSdkUtils.getMqttInitData().mqttClientId
            ).toMap(null)
        }, null, 5)

        postEvent(MqttEvent2.PublishSucceeded(topic))
    }

    override fun onReconnect(retryCount: Int, cleanSession: Boolean) {
        // Retry attempts are only posted; the tracker sees retries only through onRetryFailed, as
        // reconnectCount.
        postEvent(MqttEvent2.ReconnectAttempted(retryCount, cleanSession))
    }

    override fun onConnectAttempt(source: String?) {
        // Unlike the other tracked callbacks, this uses trackNamedEvent with a plain map instead
        // of a base event with TrackingEvent metadata, and a null source is sent as "".
        ChatEventTracker.TRACKER.trackNamedEvent("MQTT_CLEAR_CLIENT", mapOf("source" to source.orEmpty()))
    }
}
