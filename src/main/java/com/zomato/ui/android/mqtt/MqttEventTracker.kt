/*
 * Turns MQTT client callbacks into analytics. Most callbacks build a tracking event in the mqtt
 * category with an action name and up to four string values, log it through JumboLogger, then post
 * the same action name on the EventBus under the private EventKeyProvider key. onConnectAttempt
 * and onStateUpdated log without posting, and onLogError only forwards its exception to
 * CrashReporter. The only state is the appId read at construction, so the order in which callbacks
 * arrive does not change what each one logs.
 */
package com.zomato.ui.android.mqtt

import com.google.android.play.core.assetpacks.h1
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.events.EventBus
import com.zomato.commons.events.EventKey
import com.zomato.commons.events.EventMessage
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.mqtt.ExternalRequestType
import com.zomato.mqtt.MqttClientCallbacks
import com.zomato.mqtt.MqttSubscriber

class MqttEventTracker : MqttClientCallbacks {

    /**
     * Read once at construction from the same h1.g.mqttServerUri value that MqttConfig2 returns as
     * the server URL, and stamped as appId on every logged event except onConnectAttempt's.
     */
    private val appId: String = h1.g.mqttServerUri
    /**
     * Posts only the action string under EventKeyProvider, so subscribers learn which callback
     * fired but none of the values logged with it.
     */
    private fun trackEvent(event: String) {
        EventBus.post(EventMessage(EventKeyProvider, event))
    }


    override fun onConnectionFailure(ex: Exception?, currentAttemptNo: Int?) {
        JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
            category = "mqtt"
            action = "on_disconnect_fail"
            // Takes the class of the exception's cause, not of ex itself, so a null ex or an
            // exception without a cause yields an empty string.
            value1 = ex?.cause?.javaClass?.name.orEmpty()
            value2 = ex?.message.orEmpty()
            // A null attempt number becomes an empty string; attempt 3 becomes "3".
            value3 = currentAttemptNo?.toString().orEmpty()
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("on_disconnect_fail")
    }

    override fun onDisconnected() {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "on_disconnect_success"
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("on_disconnect_success")
    }

    override fun onTopicSubscribed(msg: String) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "unsubscribed"
            value2 = msg
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("unsubscribed")
    }

    override fun onRequestQueued(requestType: ExternalRequestType, topic: String?) {
        // As an expression with no else branch, this when must cover every ExternalRequestType, so
        // a new request type stops compilation here until it gets a branch.
        val rt = when (requestType) {
            ExternalRequestType.SUBSCRIBE -> "subscribe"
            ExternalRequestType.DIFFSUBSCRIBE -> "diffsubscribe"
            ExternalRequestType.UNSUBSCRIBE -> "unsubscribe"
            ExternalRequestType.PUBLISH -> "publish"
        }
        JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
            category = "mqtt"
            action = "request_received"
            value1 = rt
            // Unlike the orEmpty fields elsewhere, a null topic is assigned unchanged.
            value2 = topic
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("request_received")
    }

    override fun onConnectivityChanged(connected: Boolean) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "connected"
            value1 = connected.toString()
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("connected")
    }

    /**
     * Logs only the details string: no appId is set and nothing is posted to the EventBus.
     */
    override fun onConnectAttempt(details: String?) {
        JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
            category = "mqtt"
            action = "clear_client"
            value1 = details
        }.build())
    }

    /**
     * Records the transition as one string, so oldState true and newState false give "true ->
     * false"; nothing is posted to the EventBus.
     */
    override fun onStateUpdated(oldState: Boolean, newState: Boolean) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "on_before_connection_status_changed"
            value1 = "$oldState -> $newState"
            appId = this@MqttEventTracker.appId
        }.build())
    }

    override fun onMessageSent(topic: String) {

        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "publish_fail"
            value2 = topic
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("publish_fail")
    }

    override fun onTopicUnsubscribed(reason: String?) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "disconnected"
            value1 = reason.orEmpty()
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("disconnected")
    }

    override fun onMessageDelayed(topic: String, timestamp: Long) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "topic_subscribed_with_timestamp"
            value1 = topic
            value2 = timestamp.toString()
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("topic_subscribed_with_timestamp")
    }

    override fun onPublishRequested(message: String?, topic: String, messageId: Long, retained: Boolean, timestamp: Long) {
        JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
            category = "mqtt"
            action = "message_received"
            value1 = message
            value2 = topic
            // The retained flag is stored as "1" or "0" rather than true or false, and the message
            // id as its decimal string.
            value3 = if (retained) "1" else "0"
            value4 = messageId.toString()
            appId = this@MqttEventTracker.appId
            // With value1 to value4 already used, the timestamp goes into custom slot 7 as a
            // decimal string.
            setCustomValue(7, timestamp.toString())
        }.build())
        trackEvent("message_received")
    }


    override fun onErrorReported(topics: String) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "unsubscribe_fail"
            value2 = topics
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("unsubscribe_fail")
    }

    override fun onRetryFailed(ex: Exception?, currentAttemptNo: Int?, duration: Int, message: String?) {
        JumboLogger.logEvent(
                CustomEventMetric.TrackingEvent().apply {
            category = "mqtt"
            action = "connect_fail"
            value1 = ex?.cause?.javaClass?.name.orEmpty()
            // Unlike onConnectionFailure, which keeps only the message, this stores the
            // exception's full toString, class name included.
            value2 = ex?.toString().orEmpty()
            // Network availability is read at the moment this callback runs.
            value3 = NetworkUtils.isNetworkConnected().toString()
            value4 = duration.toString()
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("connect_fail")
    }

    /**
     * The Boolean parameter named timestamp is logged as "true" or "false" in value3.
     */
    override fun onConnectionLost(cause: String?, topic: String?, timestamp: Boolean) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "is_connected_exception_raised"
            value1 = cause.orEmpty()
            value2 = topic.orEmpty()
            value3 = timestamp.toString()
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("is_connected_exception_raised")
    }

    override fun onTopicRemoved(topic: String) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "subscribe_fail"
            value2 = topic
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("subscribe_fail")
    }

    override fun onLogError(tag: String, message: String, throwable: Exception?) {
        // The tag and message are dropped; only a non-null exception reaches CrashReporter, and
        // nothing goes to JumboLogger or the EventBus.
        throwable?.let { CrashReporter.logException(it) }
    }

    override fun onWarning(topic: String) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "subscribed"
            value2 = topic
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("subscribed")
    }

    override fun onSubscriptionRequested(subscriber: MqttSubscriber?, topic: String) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "message_relayed_to_subscriber"
            // A null subscriber leaves value1 null rather than an empty string.
            value1 = subscriber?.toString()
            value2 = topic
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("message_relayed_to_subscriber")
    }

    override fun onInfo(topic: String) {
        JumboLogger.logEvent(
                CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "published"
            value2 = topic
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("published")
    }

    override fun onReconnect(attemptNo: Int, isReconnect: Boolean) {
        JumboLogger.logEvent(CustomEventMetric.trackingEvent().apply {
            category = "mqtt"
            action = "on_connect_request"
            // Attempt 2 with isReconnect true logs value1 "2" and value2 "true".
            value1 = attemptNo.toString()
            value2 = isReconnect.toString()
            appId = this@MqttEventTracker.appId
        }.build())
        trackEvent("on_connect_request")
    }

    /**
     * The key is this nested object's canonical class name, which is fixed for the class, so every
     * trackEvent post shares one key.
     */
    private object EventKeyProvider : EventKey {
        public override fun getKey(): String {
            return EventKeyProvider::class.java.getCanonicalName()
        }
    }

    companion object
}
