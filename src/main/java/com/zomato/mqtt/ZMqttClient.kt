/*
 * Keeps an MQTT connection over the Paho Android client and sends subscribe, unsubscribe and
 * publish requests to the broker through a single FIFO queue. Public calls build requests,
 * dispatchRequest filters them, and processQueue sends the head when the connection is up, or
 * posts a connect attempt when the process is resumed. Each action callback changes the status of
 * its queued entries and calls processQueue again, so the queue drains one step at a time. The
 * subscription store holds topics, subscribers, QoS and last timestamps. Process lifecycle events,
 * a network callback and delayed Handler runnables start and stop the connection around that
 * queue.
 */
package com.zomato.mqtt

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkRequest
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.library.zomato.ordering.utils.MiscUtils
import com.zomato.crystal.init.InitializationException
import com.zomato.mqtt.common.CallbackRegistry
import java.net.UnknownHostException
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.LinkedList
import javax.net.ssl.SSLContext
import kotlin.math.max
import kotlin.random.Random
import org.eclipse.paho.android.service.MqttAndroidClient
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttException
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.json.JSONObject

/**
 * Handles the MQTT connection and the ordering of subscribe, unsubscribe and publish requests.
 *
 * Requests are queued and dispatched once a connection has been established.
 * Process lifecycle changes trigger connecting and disconnecting.
 *
 * A failed connection attempt is retried using a Handler call, with a delay that grows
 * up to a limit, as long as the host can be resolved.
 */
class ZMqttClient(context: Context, private val config: MqttClient, var listener: MqttClientCallbacks? = null) : LifecycleObserver {
    /**
     * Only the application context is kept, so the lazily built Paho client and the network
     * observer do not hold on to the context passed in.
     */
    private val appContext: Context = context.applicationContext

    // verbose logging is switched off in this build
    private val verboseLogging: Boolean = false
    /**
     * Read once at construction; when true, every message that parses is delivered to its topic's
     * subscribers, whatever the store's timestamp check returns.
     */
    private val forceDeliver = config.isConnected()

    companion object {
        private const val INITIAL_VALUE = 0

        @JvmStatic
        fun syncWithLifecycle(client: ZMqttClient) {
            // A process below STARTED is treated like a stop, which schedules the delayed
            // disconnect; otherwise the queue is drained. The unsubscribe callbacks use this
            // instead of calling processQueue directly.
            if (!ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                client.onProcessStop()
            } else {
                client.processQueue()
            }
        }

        // Builds fresh options for every connect attempt from the credentials last passed to
        // subscribe or diffSubscribe, so one of them must have set connectOptions before any
        // connect runs.
        internal fun buildConnectOptions(client: ZMqttClient): MqttConnectOptions {
            val mqttConnectOptions = MqttConnectOptions()
            mqttConnectOptions.userName = client.connectOptions.username
            // Copies the password array, so the options object holds its own char array.
            mqttConnectOptions.password = client.connectOptions.password.copyOf()
            mqttConnectOptions.keepAliveInterval = client.connectOptions.timeout
            // Null key managers, trust managers and random source make the TLSv1.2 context use the
            // platform defaults.
            mqttConnectOptions.socketFactory = SSLContext.getInstance("TLSv1.2").apply {
                init(null, null, null)
            }.socketFactory

            // A last-will message is set only when the config supplies one; its payload is encoded
            // as UTF-8.
            client.config.getLastWillConfig()?.let {
                val topic = it.topic
                val message = it.payload
                val qos = it.qos
                val retained = it.isRetained
                mqttConnectOptions.setWill(topic, message.toByteArray(Charset.forName("UTF-8")), qos, retained)
            }
            return mqttConnectOptions
        }

        internal fun releaseClient(client: ZMqttClient) {
            // Checks isInitialized first, so releasing never builds a Paho client just to
            // unregister it.
            if (client.mqttClient.isInitialized()) {
                val mqttAndroidClient = client.mqttClient.value
                mqttAndroidClient.unregisterResources()
            }
        }
    }

    private var logger: ConnectionListener? = null

    private lateinit var connectOptions: MqttCredentials

    /**
     * Set when the process stops and cleared on resume; it is used to work out how much of each
     * subscriber's threshold is left.
     */
    private var pausedAtMillis: Long? = null

    /**
     * Once disconnectWithReason sets this, it is never cleared: the lifecycle handlers return
     * early and disconnect callbacks no longer restart the queue.
     */
    private var disconnected = false

    /**
     * Pending subscribe, unsubscribe and publish requests, processed in the order in which they are made
     */
    private val requestQueue: Lazy<LinkedList<MqttRequest>> = lazy { LinkedList<MqttRequest>() }

    /**
     * Maps topics to subscribers, subscribers to topics, and topics to QoS and last timestamp.
     * connectionLost rebuilds subscribe requests from it and then clears it.
     */
    private val subscriptionStore: Lazy<SubscriptionStore> = lazy { SubscriptionStore() }

    /**
     * Extra retry delay after connect failures. It grows by 5000 ms per failure up to 60000 ms and
     * is reset to 0 in connectComplete.
     */
    private var backoffMillis: Long = 0

    /**
     * Counts connect failures that scheduled a retry; it is passed to onRetryFailed and reset to
     * INITIAL_VALUE when a connect succeeds.
     */
    var connectAttempts = INITIAL_VALUE

    /**
     * Created without a looper argument, so it binds to the looper of the thread that first reads
     * it.
     */
    private val handler: Lazy<Handler> = lazy { Handler() }

    /**
     * Handles the result of one connect call. On failure it decides whether to retry, drain the
     * queue, or wait for an attempt already in progress.
     */
    class ConnectListener(private val client: ZMqttClient) : IMqttActionListener {
        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            MiscUtils.mqttInitializer?.logEvent("CONNECT_REQUEST", hashMapOf("SERVER_URI" to client.config.getServerUrl()))
            client.listener?.onRetryFailed(exception as? Exception, asyncActionToken?.exception?.reasonCode, client.connectAttempts, client.config.getClientId())
            // An unresolvable host returns before the attempt counter and backoff change, so no
            // retry is scheduled.
            if (exception?.cause is UnknownHostException) {
                return
            }
            val reasonCode = asyncActionToken?.exception?.reasonCode?.toShort()
            // The client was already connected, so the queued requests can be sent right away
            // instead of retrying.
            if (reasonCode == MqttException.REASON_CODE_CLIENT_CONNECTED.toShort()) {
                client.processQueue()
                return
            }
            // Another connect is already in flight, and its own listener will handle the outcome.
            if (reasonCode == MqttException.REASON_CODE_CONNECT_IN_PROGRESS.toShort()) {
                return
            }
            client.connectAttempts++
            val handler = client.handler.value
            val connectRunnable = client.connectRunnable.value
            // Worked example: the first failure gives backoff 5000 and a delay of 5000 to 10000
            // ms. After twelve failures backoff reaches 60000 and stops growing, so later delays
            // stay between 60000 and 65000 ms.
            if (client.backoffMillis < 60000) {
                client.backoffMillis += 5000
            }
            handler.postDelayed(connectRunnable, client.backoffMillis + (0L..5000L).random(Random))
        }

        /**
         * Only the attempt counter is reset here; backoffMillis is reset in connectComplete.
         */
        override fun onSuccess(asyncActionToken: IMqttToken?) {
            client.connectAttempts = INITIAL_VALUE
        }
    }

    /**
     * Handles the result of a disconnect. On both outcomes the queue is restarted if the client
     * was not shut down for good and the app is back in the foreground, which reconnects when
     * requests are waiting.
     */
    class DisconnectListener(private val client: ZMqttClient) : IMqttActionListener {
        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
            client.listener?.onConnectionFailure(exception as? Exception, asyncActionToken?.exception?.reasonCode)
            MiscUtils.mqttInitializer?.logEvent("DISCONNECT_REQUEST", hashMapOf("SERVER_URI" to client.config.getServerUrl()))
            if (!client.disconnected && ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                client.processQueue()
            }
        }

        override fun onSuccess(asyncActionToken: IMqttToken?) {
            client.listener?.onDisconnected()
            MiscUtils.mqttInitializer?.logEvent("DISCONNECT_REQUEST", hashMapOf("SERVER_URI" to client.config.getServerUrl()))
            // Frees the Paho client's Android resources only after a successful disconnect.
            releaseClient(client)
            if (!client.disconnected && ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                client.processQueue()
            }
        }
    }

    /**
     * MQTT client callbacks for the connection state and incoming messages
     */
    inner class MqttCallback : MqttCallbackExtended  {

        /**
         * Runs on first connects and on reconnects alike, so anything queued while offline is
         * sent.
         */
        override fun connectComplete(reconnect: Boolean, serverURI: String?) {
            MiscUtils.mqttInitializer?.logEvent("CONNECT_REQUEST", hashMapOf("SERVER_URI" to config.getServerUrl()))
            listener?.onConnectivityChanged(reconnect)
            processQueue()
            // The backoff is cleared only after processQueue has been called, so the next failure
            // starts again from 5000 ms.
            backoffMillis = 0
        }

        /**
         * Payloads are JSON objects with timestamp, data, type and id fields. Missing fields
         * become 0 or an empty string through optLong and optString.
         */
        override fun messageArrived(topic: String?, message: MqttMessage?) {
            if (message == null || message.payload == null || topic == null) {
                return
            }
            try {
                val jsonObject = JSONObject(String(message.payload))
                val timestamp = jsonObject.optLong("timestamp")
                val payload = jsonObject.optString("data")
                val type = jsonObject.optString("type")
                val id = jsonObject.optString("id")
                // The store compares this timestamp for the topic. The first value of the pair
                // decides delivery, and both values go to onPublishRequested.
                val subscribeCheck = subscriptionStore.value.updateTimestamp(topic, timestamp)
                listener?.onPublishRequested(id, topic, timestamp, subscribeCheck.first || forceDeliver, subscribeCheck.second)
                if (subscribeCheck.first || forceDeliver) {
                    // deliver the message to its targets
                    val subscribers = subscriptionStore.value.topicSubscribersMap.getOrElse(topic) { setOf() }
                    // Subscribers are held by weak reference. A cleared reference gets no message,
                    // but onSubscriptionRequested is still called for it, with null.
                    for (weakSubscriber in subscribers) {
                        val subscriber = weakSubscriber.get()
                        when {
                            // MessageListener subscribers receive the topic as the first argument,
                            // and all other subscribers receive the message type.
                            subscriber is MessageListener -> {
                                subscriber.onMessage(topic, payload)
                            }
                            subscriber != null -> {
                                subscriber.onMessage(type, payload)
                            }
                        }
                        listener?.onSubscriptionRequested(subscriber, topic)
                    }
                }
                // Registry listeners are told after every message that parses, whether or not it
                // was delivered. Any exception, from parsing or from a callback, skips the rest of
                // this handling.
                CallbackRegistry.listeners.forEach {
                   it.onComplete()
                }
            } catch (e: Exception) {
                // malformed messages are dropped
            }
        }

        /**
         * After a lost connection, the queue is rebuilt so that everything is sent again once a
         * new connection is up.
         */
        override fun connectionLost(t: Throwable?) {
            listener?.onConnectionLost(mqttClient.value.serverURI, t?.message, true)

            // drop pending unsubscribe and invalidated requests, requeue the rest
            val iterator = requestQueue.value.iterator()
            while (iterator.hasNext()) {
                val request = iterator.next()
                // In-flight subscribes and publishes go back to QUEUED so they are resent.
                // Unsubscribes are dropped because the store clear below removes all active topics
                // anyway, and invalidated requests were already cancelled.
                if (request.getType() != RequestType.UNSUBSCRIBE && request.getStatus() != RequestStatus.INVALIDATED) {
                    request.setStatus(RequestStatus.QUEUED)
                } else {
                    iterator.remove()
                }
            }
            // subscribe again to every topic that was active
            val request = if (subscriptionStore.value.subscriberTopicsMap.isEmpty()) emptyList() else subscriptionStore.value.subscriberTopicsMap.map { entry ->
                Pair(entry.key, entry.value.mapTo(ArrayList<TopicRequest>(entry.value.size)) {
                    // A topic with no stored QoS or timestamp is resubscribed with QoS 0 and
                    // timestamp 0.
                    val qos = subscriptionStore.value.topicQosTimestampMap[it]?.first?:0
                    val timestamp = subscriptionStore.value.topicQosTimestampMap[it]?.second?:0L
                    TopicRequest(it, qos, timestamp )
                })
            }.map { SubscribeRequest(it.second, it.first) }
            // These requests are appended directly and skip dispatchRequest, so its duplicate and
            // already-active checks do not apply to them.
            requestQueue.value.addAll(request)
            if (verboseLogging) subscriptionStore.value.dumpState { }
            // The maps must be read before they are cleared. Clearing them makes dispatchRequest
            // stop treating these topics as active, and each topic is recorded again when its
            // resubscribe succeeds.
            with(subscriptionStore.value) {
                topicQosTimestampMap.clear()
                topicSubscribersMap.clear()
                subscriberTopicsMap.clear()
            }
            // restore queue state
            processQueue()

        }

        override fun deliveryComplete(token: IMqttDeliveryToken?) {
            // don't care about this
        }
    }

    /**
     * Created once through a lazy field, so the same instance that was posted can be cancelled
     * with removeCallbacks.
     */
    class DisconnectRunnable(private val client: ZMqttClient) : Runnable {
        override fun run() {
            client.mqttClient.value.disconnect(null, DisconnectListener(client))
        }
    }

    /**
     * Shares one instance through a lazy field, so onProcessStop and disconnectWithReason can
     * cancel a pending retry by identity.
     */
    class ConnectRunnable(private val client: ZMqttClient) : Runnable {
        override fun run() {
            client.mqttClient.value.connect(buildConnectOptions(client), null, ConnectListener(client))
        }
    }

    /**
     * Watches network changes while the process is started, and restarts the queue when a network
     * appears and requests are waiting offline.
     */
    inner class ConnectivityObserver(val context: Context) {
        /**
         * Fetched from the context on every access rather than cached.
         */
        private val connectivityManager: ConnectivityManager
            get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        /**
         * Makes register and unregister idempotent, so repeated calls from dispatchRequest and
         * onProcessResume add only one callback.
         */
        private var registered = false

        private val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                with(ProcessLifecycleOwner.get().lifecycle) {
                    // A callback that arrives after the process stopped removes itself and does
                    // nothing more.
                    if (!currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        unregister()
                        return
                    }
                    // A connect is triggered only when there is queued work, no connection, and
                    // the active network reports itself available and connected.
                    if (!isConnected() && requestQueue.value.isNotEmpty()) {
                        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        val connectivity = connectivityManager.activeNetworkInfo?.run {
                            isAvailable && isConnected
                        } ?: false
                        if (connectivity) {
                            // Hands processQueue to the main looper rather than running it on the
                            // thread that delivered the network callback.
                            Handler(Looper.getMainLooper()).post { processQueue() }
                        }
                    }
                }
            }

            // Clears the flag and registers again while the process is still started.
            override fun onUnavailable() {
                registered = false
                with(ProcessLifecycleOwner.get()) {
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                        register()
                    }
                }
            }
        }

        fun register() {
            if (!registered) {
                connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkCallback)
                registered = true
            }
        }

        fun unregister() {
            if (registered) {
                connectivityManager.unregisterNetworkCallback(networkCallback)
                registered = false
            }
        }
    }

    /**
     * Created lazily; the first dispatched request or resume registers it.
     */
    private val networkObserver = lazy { ConnectivityObserver(appContext) }

    /**
     * Built on first use with the configured server URL and client id. Trace output goes to
     * MqttLogAdapter, and connection events go to MqttCallback.
     */
    val mqttClient: Lazy<MqttAndroidClient> = lazy {
        MqttAndroidClient(appContext, config.getServerUrl(), config.getClientId()).apply {
            setTraceEnabled(true)
            setTraceCallback(MqttLogAdapter(this@ZMqttClient))
            setCallback(MqttCallback())
        }
    }

    private var connectRunnable = lazy {
        ConnectRunnable(this)
    }

    private var disconnectRunnable = lazy {
        DisconnectRunnable(this)
    }

    /**
     * From construction on, the process lifecycle drives onProcessResume and onProcessStop.
     */
    init {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    private fun enqueueRequest(request: MqttRequest) {
        requestQueue.value += request
        // The size check always passes right after an add, so every enqueue starts a pass over the
        // queue.
        if (requestQueue.value.size > 0) {
            processQueue()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    @Throws(InitializationException::class)
    private fun onProcessResume() {
        // Runs on every process resume until disconnectWithReason has been called.
        if (disconnected) {
            return
        }
        logger?.onConnectionChanged("MQTT_PROCESS_RESUMED")
        // Each subscriber gets what is left of its threshold. Worked example: paused at 1000,
        // threshold 3000, resumed at 2500 gives onTimeout(1500); resumed at 5000 gives
        // onTimeout(0), because max keeps it from going negative.
        if (pausedAtMillis != null) {
            val pausedAt = pausedAtMillis!!
            subscriptionStore.value.subscriberThresholdMap?.keys?.forEach {
                subscriptionStore.value.subscriberThresholdMap?.get(it)?.let { time ->
                    it.onTimeout(max(pausedAt + time - System.currentTimeMillis(), 0L))
                }
            }
            pausedAtMillis = null
        }
        listener?.onStateUpdated(isConnected(), true)
        // Cancels the disconnect scheduled by onProcessStop, so a quick return to the foreground
        // keeps the connection.
        handler.value.removeCallbacks(disconnectRunnable.value)
        processQueue()
        networkObserver.value.register()
    }

    /**
     * Runs on process stop until disconnectWithReason has been called.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onProcessStop() {
        if (disconnected) {
            return
        }
        logger?.onConnectionChanged("MQTT_PROCESS_STOPPED")
        pausedAtMillis = System.currentTimeMillis()
        listener?.onStateUpdated(isConnected(), false)
        // The disconnect waits 5000 ms so it can be cancelled by a resume. Any pending connect
        // retry is cancelled at once.
        handler.value.postDelayed(disconnectRunnable.value, 5000)
        handler.value.removeCallbacks(connectRunnable.value)
        networkObserver.value.unregister()
    }

    /**
     * Posts the disconnect right away instead of after a delay, and shuts the client down for
     * good. The listener is told the reason and then dropped, so later callbacks reach no
     * listener.
     */
    fun disconnectWithReason(reason: String) {
        handler.value.post(disconnectRunnable.value)
        handler.value.removeCallbacks(connectRunnable.value)
        networkObserver.value.unregister()
        listener?.onConnectAttempt(reason)
        listener = null
        disconnected = true
    }

    internal fun getSubscriptionStore(): SubscriptionStore = subscriptionStore.value

    /**
     * Returns false, without building the client, when it has never been created. An
     * IllegalArgumentException from Paho is also read as not connected.
     */
    fun isConnected() : Boolean {
        if (!mqttClient.isInitialized()) {
            return false
        }
        var isConnected = false
        try {
            isConnected = mqttClient.value.isConnected
        } catch ( e: IllegalArgumentException) {
            // ignore
        }
        return isConnected
    }

    /**
     * Each topic becomes its own publish request, sent one at a time in order. The listener is
     * told once, with the topics joined by commas.
     */
    fun publish(message: String, topic: List<String>) {
        listener?.onRequestQueued(ExternalRequestType.PUBLISH, topic.joinToString { it })
        for (currentTopic in topic) {
            dispatchRequest(PublishRequest(currentTopic, message))
        }
    }

    /**
     * Stores the credentials used by the next connect, replacing earlier ones, and keeps the
     * connection listener that logs lifecycle changes.
     */
    fun subscribe(topics: ArrayList<TopicRequest>, subscriber: MqttSubscriber, connectOptions: MqttCredentials, threshold: Long? = null, connectionListener: ConnectionListener? = null) {
        logger = connectionListener
        // The threshold is kept only when the store's threshold map is non-null; onProcessResume
        // uses it.
        threshold?.apply {
            subscriptionStore.value.subscriberThresholdMap?.put(subscriber, threshold)
        }
        listener?.onRequestQueued(ExternalRequestType.SUBSCRIBE, topics.joinToString {  it.topic })
        this.connectOptions = connectOptions
        dispatchRequest(SubscribeRequest(topics, subscriber))
    }

    /**
     * Brings one subscriber's topics in line with the given list, instead of adding to them.
     */
    fun diffSubscribe(topics: ArrayList<TopicRequest>, subscriber: MqttSubscriber, connectOptions: MqttCredentials, threshold: Long?, connectionListener: ConnectionListener?) {
        logger = connectionListener
        threshold?.apply {
            subscriptionStore.value.subscriberThresholdMap?.put(subscriber, threshold)
        }
        listener?.onRequestQueued(ExternalRequestType.DIFFSUBSCRIBE, topics.joinToString { it.topic })
        this.connectOptions = connectOptions
        // Cancels this subscriber's earlier subscribe requests first, so stale ones are neither
        // sent nor recorded.
        cancelPendingSubscribe(subscriber)
        val currentSubscriptions = subscriptionStore.value.getTopicsForSubscriber(subscriber)
        if (currentSubscriptions.isEmpty()) {
            dispatchRequest(SubscribeRequest(topics, subscriber))
        } else {
            // subscribe to the topics not yet subscribed and unsubscribe from those no longer requested
            val existing = ArrayList<TopicRequest>()
            val obsolete = mutableListOf<String>()

            // Worked example: current {a, b} and requested {b, c} subscribe to c and pass [a] to
            // the store. The store returns the topics that need a broker unsubscribe.
            val allTopics = topics.asSequence().map { it.topic }.toSet()
            for (topic in topics) {
                if (topic.topic !in currentSubscriptions) {
                    existing.add(topic)
                }
            }
            for (topic in currentSubscriptions) {
                if (topic !in allTopics) {
                    obsolete.add(topic)
                }
            }
            // An empty list is still passed in; dispatchRequest then queues nothing.
            dispatchRequest(SubscribeRequest(existing, subscriber))
            val removeList = subscriptionStore.value.unsubscribe(subscriber, obsolete)
            if (removeList.isNotEmpty()) dispatchRequest(UnsubscribeRequest(removeList))
        }
    }

    fun getSubscribedTopics(subscriber: MqttSubscriber): Set<String> = subscriptionStore.value.getTopicsForSubscriber(subscriber)

    /**
     * Removes the subscriber's threshold and pending subscribes, then drops all of its topics from
     * the store. A broker unsubscribe is queued only for the topics the store returns.
     */
    fun unsubscribe(subscriber: MqttSubscriber) {
        subscriptionStore.value.subscriberThresholdMap?.let { it.remove(subscriber) }
        cancelPendingSubscribe(subscriber)
        // Copies the topics into a list before the store is changed.
        val currentTopics = subscriptionStore.value.subscriberTopicsMap[subscriber]?.toList() ?: emptyList()
        val removeList = subscriptionStore.value.unsubscribe(subscriber, currentTopics)
        if (removeList.isNotEmpty()) {
            listener?.onRequestQueued(ExternalRequestType.UNSUBSCRIBE, removeList.joinToString { it })
            dispatchRequest(UnsubscribeRequest(removeList))
        }
    }

    /**
     * Queued subscribes of this subscriber are removed at once. In-flight ones become INVALIDATED,
     * so their callbacks remove them without recording topics.
     */
    private fun cancelPendingSubscribe(subscriber: MqttSubscriber) {
        val iterator = requestQueue.value.iterator()
        while (iterator.hasNext()) {
            val request = iterator.next()
            if (request.getType() == RequestType.SUBSCRIBE) {
                if ((request as SubscribeRequest).subscriber == subscriber) {
                    when (request.getStatus()) {
                        RequestStatus.QUEUED -> iterator.remove()
                        RequestStatus.PROCESSING -> request.setStatus(RequestStatus.INVALIDATED)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Each call registers the network observer, so a request made while offline can trigger a
     * connect once a network appears.
     */
    private fun dispatchRequest(request: MqttRequest) {
        // subscriptions that are already active or already queued for the same subscriber are dropped
        networkObserver.value.register()
        when (request.getType()) {
            RequestType.SUBSCRIBE -> {
                (request as SubscribeRequest).subscriptions.iterator().apply {
                    while (hasNext()) {
                        val subscription = next()
                        // A topic that already has subscribers is active on the broker. It is
                        // attached to this subscriber locally, reported through onTopicsRemoved,
                        // and removed from the request, so it is not subscribed again.
                        if (subscriptionStore.value.topicSubscribersMap.containsKey(subscription.topic)) {
                            listener?.onTopicUnsubscribed(subscription.topic)
                            // update topics map
                            subscriptionStore.value.subscribe(request.subscriber, subscription.topic)
                            request.subscriber.onTopicsRemoved(arrayOf(subscription.topic))
                            remove()
                        } else {
                            // A topic that another live queued or in-flight subscribe of the same
                            // subscriber already covers is also removed from this request.
                            val match = requestQueue.value.firstOrNull { req ->
                                req.getType() == RequestType.SUBSCRIBE && req.getStatus() != RequestStatus.INVALIDATED && (req as SubscribeRequest).subscriptions.any {
                                    it.topic == subscription.topic && req.subscriber == request.subscriber
                                }
                            }
                            if (null != match) {
                                remove()
                            }
                        }
                    }
                }
                // The filtering removes topics from the request's own subscriptions list, so only
                // what is left is queued. A request emptied by filtering is dropped.
                if (request.subscriptions.isNotEmpty()) {
                    enqueueRequest(request)
                }
            }
            RequestType.PUBLISH -> enqueueRequest(request)
            RequestType.UNSUBSCRIBE -> enqueueRequest(request)
            else -> {}
        }
    }

    /**
     * Sends the work at the head of the queue. A head that is not QUEUED means a request is in
     * flight, so nothing more is sent until its callback calls processQueue again.
     */
    fun processQueue() {
        if (requestQueue.value.isEmpty()) {
            return
        }
        try {
            // Called only to create the client and catch IllegalArgumentException. The listener is
            // told the connection is lost, and nothing is sent or retried.
            mqttClient.value.isConnected
        } catch(e: IllegalArgumentException) {
            listener?.onConnectionLost(mqttClient.value.serverURI, e.message,true)
            return
        }

        // While offline, a connect is posted only when the process is resumed. The queue stays as
        // it is, and connectComplete drains it later.
        if (!isConnected()) {
            // connect only while the app is in the foreground
            if (ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                handler.value.post(connectRunnable.value)
            }
            return
        }
        if (requestQueue.value.peek().getStatus() != RequestStatus.QUEUED) {
            return
        }
        // The head's type picks the batch. Subscribes go out per request, unsubscribes are merged
        // into one call, and publishes go out one at a time.
        when (val type = requestQueue.value.peek().getType()) {
            RequestType.SUBSCRIBE -> {
                val iterator = requestQueue.value.iterator()
                while (iterator.hasNext()) {
                    val requestTopics = mutableListOf<String>()
                    val requestQos = mutableListOf<Int>()
                    val next = iterator.next()
                    // Only the leading run of subscribe requests is handled; the first entry of
                    // another type ends it.
                    if (type != next.getType()) {
                        break
                    }
                    next as SubscribeRequest
                    // Each queued subscribe request in the run is marked PROCESSING and gets its own
                    // subscribe call. Requests already in flight are skipped.
                    if (next.getStatus() != RequestStatus.QUEUED) {
                        continue
                    }
                    next.setStatus(RequestStatus.PROCESSING)
                    for (subscription in next.subscriptions) {
                        requestTopics += subscription.topic
                        requestQos += subscription.qos
                    }
                    val topics = requestTopics.toTypedArray()
                    val subscriber = next.subscriber

                    MiscUtils.mqttInitializer?.log("SUBSCRIBE_REQUEST")
                    // Each callback keeps its own request, topics and subscriber, and finds that
                    // request again by identity because other entries may have changed by the time
                    // it runs.
                    mqttClient.value.subscribe(topics, requestQos.toIntArray()).actionCallback = object: IMqttActionListener {
                        override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                            MiscUtils.mqttInitializer?.logEvent("SUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to config.getServerUrl(), "REQUEST_TOPICS" to requestTopics.toString()))
                            listener?.onTopicSubscribed(requestTopics.toString())
                            // On failure, this callback's own request is dropped if it was
                            // invalidated, or goes back to QUEUED if still in flight, so the
                            // next processQueue sends it again.
                            val pendingIterator = requestQueue.value.iterator()
                            // The loop only acts on this callback's own request; the QUEUED branch
                            // stops the walk after an entry that was already put back.
                            while (pendingIterator.hasNext()) {
                                val pending = pendingIterator.next()
                                if (pending !== next) {
                                    continue
                                }
                                if (pending.getStatus() == RequestStatus.INVALIDATED) {
                                    pendingIterator.remove()
                                    continue
                                }
                                if (pending.getStatus() == RequestStatus.PROCESSING) {
                                    pending.setStatus(RequestStatus.QUEUED)
                                    continue
                                }
                                if (pending.getStatus() == RequestStatus.QUEUED) {
                                    break
                                }
                            }
                            if (verboseLogging) subscriptionStore.value.dumpState { }
                            // Calling processQueue again resends the request put back to QUEUED,
                            // or moves on when it was dropped.
                            processQueue()
                        }

                        override fun onSuccess(asyncActionToken: IMqttToken?) {
                            MiscUtils.mqttInitializer?.logEvent("SUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to config.getServerUrl(), "REQUEST_TOPICS" to requestTopics.toString()))
                            // On success, this callback's own request is recorded in the
                            // store and removed if PROCESSING. If INVALIDATED, cancelled while in
                            // flight, it is removed without being recorded.
                            val pendingIterator = requestQueue.value.iterator()
                            while (pendingIterator.hasNext()) {
                                val pending = pendingIterator.next()
                                // Entries other than this callback's own request are skipped over.
                                if (pending !== next) {
                                    continue
                                }
                                // Only a request still PROCESSING has its QoS, timestamp and
                                // subscriber written to the store. That is what later makes
                                // dispatchRequest treat these topics as active.
                                if (pending.getStatus() == RequestStatus.PROCESSING) {
                                    // update topics map
                                    (pending as SubscribeRequest).subscriptions.forEach {
                                        listener?.onMessageDelayed(it.topic, it.timestamp)
                                        // topic qos
                                        subscriptionStore.value.topicQosTimestampMap[it.topic] = Pair(it.qos, it.timestamp)
                                        subscriptionStore.value.subscribe(pending.subscriber, it.topic)
                                    }
                                    pendingIterator.remove()
                                } else if (pending.getStatus() == RequestStatus.INVALIDATED) {
                                    pendingIterator.remove()
                                } else {
                                    // no more relevant subscriptions pending
                                    break
                                }
                            }

                            // The subscriber is called with every topic sent, even when the
                            // request was invalidated and not recorded.
                            subscriber.onTopicsRemoved(topics)
                            listener?.onTopicUnsubscribed(requestTopics.toString())
                            if (verboseLogging) subscriptionStore.value.dumpState { }
                            processQueue()
                        }
                    }
                }
            }
            // Merges the topics of the leading run of unsubscribe requests into one call and marks
            // every request in the run PROCESSING.
            RequestType.UNSUBSCRIBE -> {
                val requestTopics = mutableListOf<String>()
                val iterator = requestQueue.value.iterator()
                while (iterator.hasNext()) {
                    val next = iterator.next()
                    if (type != next.getType()) {
                        break
                    }
                    next as UnsubscribeRequest
                    next.setStatus(RequestStatus.PROCESSING)
                    requestTopics.addAll(next.topics)
                }
                val topics = requestTopics.toTypedArray()
                MiscUtils.mqttInitializer?.log("UNSUBSCRIBE_REQUEST")
                mqttClient.value.unsubscribe(topics).actionCallback = object: IMqttActionListener {
                    override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                        MiscUtils.mqttInitializer?.logEvent("UNSUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to config.getServerUrl(), "REQUEST_TOPICS" to requestTopics.toString()))
                        listener?.onErrorReported(requestTopics.toString())
                        // The run sits at the head of the queue, so only leading PROCESSING
                        // entries go back to QUEUED; the walk stops at the first other status.
                        for (pending in requestQueue.value) {
                            if (pending.getStatus() != RequestStatus.PROCESSING) {
                                break
                            }
                            pending.setStatus(RequestStatus.QUEUED)

                        }
                        if (verboseLogging) subscriptionStore.value.dumpState { }
                        // Rather than draining at once, the queue drains only if the process is
                        // started; otherwise the delayed disconnect is scheduled.
                        syncWithLifecycle(this@ZMqttClient)
                    }

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        MiscUtils.mqttInitializer?.logEvent("UNSUBSCRIBE_REQUEST", hashMapOf("SERVER_URI" to config.getServerUrl(), "REQUEST_TOPICS" to requestTopics.toString()))
                        listener?.onTopicRemoved(requestTopics.toString())
                        val pendingIterator = requestQueue.value.iterator()
                        // Removes leading PROCESSING entries. The first entry with another status
                        // is read by next() but stays in the queue.
                        while (pendingIterator.hasNext() && pendingIterator.next().getStatus() == RequestStatus.PROCESSING) {
                            pendingIterator.remove()
                        }

                        if (verboseLogging) subscriptionStore.value.dumpState { }
                        syncWithLifecycle(this@ZMqttClient)
                    }
                }
            }
            // Only the head is sent, with QoS 0 and no retain flag. Its PROCESSING status keeps
            // processQueue from sending anything else until this callback runs.
            RequestType.PUBLISH -> {
                val publishRequest = requestQueue.value.peek() as PublishRequest
                publishRequest.setStatus(RequestStatus.PROCESSING)
                val topic = publishRequest.topic
                val message = publishRequest.message

                MiscUtils.mqttInitializer?.log("PUBLISH_REQUEST")
                mqttClient.value.publish(topic, message.toByteArray(), 0, false).actionCallback =
                object : IMqttActionListener {
                    override fun onFailure(
                        asyncActionToken: IMqttToken?,
                        exception: Throwable?
                    ) {
                        MiscUtils.mqttInitializer?.logEvent("PUBLISH_REQUEST", hashMapOf("PUBLISH_TOPIC" to topic))
                        listener?.onMessageSent(topic)
                        // The head is expected to still be this publish, since nothing else is
                        // dispatched while it is in flight. Putting it back to QUEUED makes the
                        // next pass resend it.
                        requestQueue.value.peek().setStatus(RequestStatus.QUEUED)
                        if (verboseLogging) subscriptionStore.value.dumpState { }
                        processQueue()
                    }

                    override fun onSuccess(asyncActionToken: IMqttToken?) {
                        MiscUtils.mqttInitializer?.logEvent("PUBLISH_REQUEST", hashMapOf("PUBLISH_TOPIC" to topic))
                        listener?.onErrorReported(topic)
                        // Removes the head, which is this publish, and then sends the next
                        // request.
                        requestQueue.value.remove()
                        if (verboseLogging) subscriptionStore.value.dumpState { }
                        processQueue()
                    }
                }
            }
            else -> {}
        }
    }
}
