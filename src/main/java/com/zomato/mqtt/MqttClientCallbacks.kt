/*
 * Lists the events an MQTT client reports to an observer: connect attempts, failures, losses and
 * reconnects, subscribe and publish activity, queued requests, state changes, and error, warning
 * and info logs.
 */
package com.zomato.mqtt

interface MqttClientCallbacks {

    fun onConnectAttempt(clientId: String?)
    fun onConnectionFailure(throwable: Exception?, attempt: Int?)
    fun onDisconnected()
    fun onTopicSubscribed(payload: String)

    fun onRequestQueued(type: ExternalRequestType, data: String?)
    fun onConnectivityChanged(isConnected: Boolean)
    fun onStateUpdated(isConnected: Boolean, isForegrounded: Boolean)

    fun onMessageSent(messageId: String)
    fun onTopicUnsubscribed(payload: String?)
    fun onMessageDelayed(reason: String, requestID: Long)

    fun onPublishRequested(message: String?, topic: String, requestID: Long, isForeground: Boolean, startTime: Long)
    fun onErrorReported(error: String)

    fun onRetryFailed(throwable: Exception?, attempt: Int?, requestCount: Int, remoteIP: String?)
    fun onConnectionLost(reason: String?, logs: String?, isAutomaticReconnect: Boolean)
    fun onTopicRemoved(payload: String)

    fun onLogError(messageId: String, payload: String, throwable: Exception?)
    fun onWarning(payload: String)
    fun onSubscriptionRequested(auditable: MqttSubscriber?, topic: String)
    fun onInfo(payload: String)

    /**
     * ConnectRunnable fills attemptNumber from the client's connectAttempts and passes true for
     * isForegruounded when the process lifecycle is at least RESUMED.
     */
    fun onReconnect(attemptNumber: Int, isForegruounded: Boolean)

}
