/*
 * Turns MQTT library callbacks into analytics text payloads through submitTextPayloadWithDefaults
 * on the order-tracking SDK. Each payload starts with the group "mqtt" and an event name, then the
 * callback's fields. Most callbacks also post that same event name on the EventBus under
 * MqttEventKey. The client id is read once when the logger is built and added to most payloads as
 * userId. Each callback decides for itself whether a null argument is passed through as null or
 * replaced with an empty string.
 */
package com.zomato.crystal.util.mqtt

import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.communicator.TextPayloadListener
import com.zomato.crystal.data.ResourceHelper
import com.zomato.crystal.init.OrderTrackingSDK
import com.zomato.mqtt.ExternalRequestType
import com.zomato.mqtt.MqttClientCallbacks
import com.zomato.mqtt.MqttSubscriber

class MqttEventLogger : MqttClientCallbacks {

    /**
     * The key string is this object's canonical class name, so every event the logger posts shares
     * one key and differs only in its data.
     */
    object MqttEventKey : EventKey {
        override fun getKey(): String {
            return MqttEventKey::class.java.canonicalName
        }
    }

    /**
     * Read once at construction, so a client id that changes later in the SDK is not picked up
     * here; it may be null and is passed into payloads as it stands.
     */
    val userId: String? = OrderTrackingSDK.orderTracking.getClientId()

    /**
     * Subscribers receive only the event name string, not the payload fields sent to analytics.
     */
    fun postEvent(data: String) {
        EventBus.post(EventMessage(MqttEventKey, data))
    }

    /**
     * Sends the clientId argument rather than userId, and posts no EventBus event.
     */
    override fun onConnectAttempt(clientId: String?) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "clear_client",
            clientId
        )
    }

    override fun onTopicSubscribed(topics: String) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "mqtt", "unsubscribed", topics, userId)
        postEvent("unsubscribed")

    }

    /**
     * Payload field order after the event name is message, topic, debug flag, message id, userId,
     * then timestamp.
     */
    override fun onPublishRequested(
        message: String?,
        topic: String,
        messageId: Long,
        isDebug: Boolean,
        timeStamp: Long
    ) {
        // isDebug is sent as "1" or "0"; for example, isDebug true with messageId 42 gives the
        // fields "1" and "42".
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                OrderTrackingSDK.orderTracking,
                "mqtt",
                "message_received",
                message,
                topic,
                if (isDebug) "1" else "0",
                messageId.toString(),
                userId,
                timeStamp.toString()
            )
        postEvent("message_received")

    }

    override fun onTopicRemoved(topics: String) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "mqtt", "subscribe_fail", topics, userId)
        postEvent("subscribe_fail")

    }

    /**
     * A null clientId is sent as an empty string, while userId may still be null.
     */
    override fun onTopicUnsubscribed(clientId: String?) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "mqtt", "disconnected", clientId ?: "", userId)
        postEvent("disconnected")
    }

    override fun onConnectivityChanged(isConnected: Boolean) {
        // The flag goes into the payload as "true" or "false", but the posted event name is the
        // same for both values.
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "mqtt", "connected", isConnected.toString(), userId)
        postEvent("connected")
    }

    override fun onRequestQueued(requestType: ExternalRequestType, topicOrClientId: String?) {
        // The when has no else branch, so every ExternalRequestType value needs its own mapping
        // here or the expression will not compile.
        val type = when (requestType) {
            ExternalRequestType.SUBSCRIBE -> "subscribe"
            ExternalRequestType.DIFFSUBSCRIBE -> "diffsubscribe"
            ExternalRequestType.UNSUBSCRIBE -> "unsubscribe"
            ExternalRequestType.PUBLISH -> "publish"
        }
        // The second field may be a topic or a client id, depending on the request type.
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "mqtt", "request_received", type, topicOrClientId, userId)
        postEvent("request_received")
    }

    /**
     * A null server URI or cause is sent as an empty string, and reconnect is sent as "true" or
     * "false".
     */
    override fun onConnectionLost(serverURI: String?, cause: String?, reconnect: Boolean) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "is_connected_exception_raised",
            serverURI ?: "",
            cause ?: "",
            reconnect.toString(),
            userId
        )
        postEvent("is_connected_exception_raised")
    }

    /**
     * The subscriber is sent as its toString() text, or as null when no subscriber is given.
     */
    override fun onSubscriptionRequested(subscriber: MqttSubscriber?, topic: String) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "message_relayed_to_subscriber",
            subscriber?.toString(),
            topic,
            userId
        )
        postEvent("message_relayed_to_subscriber")
    }

    override fun onMessageDelayed(topic: String, timeStamp: Long) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "topic_subscribed_with_timestamp",
            topic,
            timeStamp.toString(),
            userId
        )
        postEvent("topic_subscribed_with_timestamp")
    }

    override fun onReconnect(statusCode: Int, isReconnect: Boolean) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "on_connect_request",
            statusCode.toString(),
            isReconnect.toString(),
            userId
        )
        postEvent("on_connect_request")
    }

    /**
     * The transition goes out as a single field, such as "false -> true", and unlike most
     * callbacks no EventBus event is posted.
     */
    override fun onStateUpdated(oldState: Boolean, newState: Boolean) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "on_before_connection_status_changed",
            "$oldState -> $newState",
            userId
        )
    }

    override fun onErrorReported(topics: String) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "unsubscribe_fail",
            topics,
            userId
        )
        postEvent("unsubscribe_fail")
    }

    /**
     * Reports the class name of the exception's cause, not of the exception itself. For example,
     * an exception wrapping an IOException gives java.io.IOException, and one with no cause gives
     * an empty string. A null retryCount is sent as an empty string.
     */
    override fun onConnectionFailure(exception: Exception?, retryCount: Int?) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "on_disconnect_fail",
            exception?.cause?.javaClass?.name ?: "",
            exception?.message ?: "",
            retryCount?.toString() ?: "",
            userId
        )
        postEvent("on_disconnect_fail")
    }

    // Only the exception is reported; tag and message are not used.
    override fun onLogError(tag: String, message: String, e: Exception?) {
        // A null exception leads to nothing being logged.
        if (e != null) {
            ResourceHelper.logException(e)
        }
    }

    override fun onRetryFailed(
        ex: java.lang.Exception?,
        connectAttemptLocationId: Int?,
        leftRetryCount: Int,
        caller: String?
    ) {
        // Unlike onConnectionFailure, the second field is the exception's full toString(). The
        // network state is checked when the callback runs, and caller comes last, possibly null.
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "connect_fail",
            ex?.cause?.javaClass?.name ?: "",
            ex?.toString() ?: "",
            NetworkUtils.isNetworkConnected().toString(),
            leftRetryCount.toString(),
            userId,
            caller
        )
        postEvent("connect_fail")
    }

    override fun onDisconnected() {
        // The payload holds only userId after the event name.
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
            OrderTrackingSDK.orderTracking,
            "mqtt",
            "on_disconnect_success",
            userId
        )
        postEvent("on_disconnect_success")
    }

    override fun onInfo(topic: String) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "mqtt", "published", topic, userId)
        postEvent("published")
    }

    override fun onWarning(topics: String) {
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(OrderTrackingSDK.orderTracking, "mqtt", "subscribed", topics, userId)
        postEvent("subscribed")
    }

    override fun onMessageSent(topic: String) {
        // Only the topic and userId follow the event name.
        TextPayloadListener.TextPayloadListenerDefaults.submitTextPayloadWithDefaults(
                OrderTrackingSDK.orderTracking,
                "mqtt",
                "publish_fail",
                topic,
                userId
            )
        postEvent("publish_fail")
    }
}
