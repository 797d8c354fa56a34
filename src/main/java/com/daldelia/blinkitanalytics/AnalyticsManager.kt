/*
 * Routes analytics events from the app to registered tracker clients, one per key, and uses a
 * remote AnalyticsConfig to decide which clients receive each event. Until setConfig supplies that
 * config, track, screen and impression only append to a pending queue under queueLock. setConfig
 * then stores the config and replays the queue through those same methods. After that, each event
 * is sent on a background IO coroutine: resolveIntegrations picks the integration keys, and every
 * registered client whose key is among them gets the event. Identity, login, logout and flush
 * calls fan out to all clients the same way, and uncaught failures go to the library delegate's
 * exception logger.
 */
package com.daldelia.blinkitanalytics

import android.app.Notification
import android.content.Context
import com.daldelia.analyticsnotifier.NotificationHelper
import com.daldelia.analyticsnotifier.model.EventData
import com.daldelia.analyticsnotifier.singletons.EventDataStore
import com.daldelia.blinkitanalytics.base.AnalyticsTracker
import com.daldelia.blinkitanalytics.base.EventType
import com.daldelia.blinkitanalytics.base.init.CalvizoAnalyticsLib
import com.daldelia.blinkitanalytics.events.core.Event
import com.daldelia.blinkitanalytics.events.core.ImpressionEvent
import com.daldelia.blinkitanalytics.events.core.ScreenEvent
import com.daldelia.blinkitanalytics.events.core.TrackEvent
import com.daldelia.blinkitanalytics.identification.Identification
import com.daldelia.blinkitanalytics.identification.IdentificationManager
import com.daldelia.blinkitanalytics.integrations.hostApp.HostAppIntegration
import com.daldelia.blinkitanalytics.integrations.rudder.RudderIntegration
import com.daldelia.blinkitanalytics.networking.AnalyticsConfig
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.Calendar
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.CoroutineContext

object AnalyticsManager : CoroutineScope {
    /**
     * The getter builds the context on each access. It holds no Job, so each launch starts an
     * independent coroutine and one failing does not cancel the others, while uncaught exceptions
     * reach exceptionHandler.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + exceptionHandler

    /**
     * Only logs; when the library delegate is null the throwable is dropped without any output.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        CalvizoAnalyticsLib.delegate?.logAndPrintException(throwable)
    }

    /**
     * Keyed by client.key(). Dispatch compares these keys with the integration names that
     * resolveIntegrations returns, so a client only receives events when its key matches a config
     * integration name.
     */
    private val clients = ConcurrentHashMap<String, AnalyticsTracker>()
    private val queueLock = Any()
    /**
     * Holds events received before the first config; it is only read or changed while holding
     * queueLock.
     */
    private var pendingEventQueue: CopyOnWriteArrayList<Event>
    /**
     * Null until setConfig is called, and while null every event is queued instead of sent. It is
     * never cleared here, so later setConfig calls only replace it.
     */
    private var config: AnalyticsConfig? = null

    init {
        pendingEventQueue = CopyOnWriteArrayList()
    }

    fun addClient(client: AnalyticsTracker) {
        // A second client under an existing key is ignored, so the first registration for a key
        // wins.
        clients.putIfAbsent(client.key(), client)
    }

    //region Analytics Callback
    fun setConfig(analyticsConfig: AnalyticsConfig) {
        synchronized(queueLock) {
            // The config is stored before the replay so the nested track, screen and impression
            // calls see it as non-null and launch instead of requeueing. The JVM lock is
            // reentrant, so their own synchronized(queueLock) does not block here.
            config = analyticsConfig
            pendingEventQueue.forEach {
                // Events matching none of the three type and class pairs are not sent and are
                // discarded by the clear below.
                if (it.eventType == EventType.track && it is TrackEvent) {
                    track(it)
                } else if (it.eventType == EventType.screen && it is ScreenEvent) {
                    screen(it)
                } else if (it.eventType == EventType.impression && it is ImpressionEvent) {
                    impression(it)
                }
            }
            // Clearing while still locked means no event can slip into the queue between the
            // replay and the clear and then be lost.
            pendingEventQueue.clear()
        }
    }

    fun track(trackPayload: TrackEvent) {
        // The null check and the add share the lock with setConfig, so an event either lands in
        // the queue before it is drained or sees the config. The send itself runs outside the
        // lock.
        synchronized(queueLock) {
            if (config == null) {
                pendingEventQueue.add(trackPayload)
                return
            }
        }

        launch {
            // A null result, for example for an event name absent from the config, means no client
            // receives the event.
            val enabledIntegrations = resolveIntegrations(trackPayload.eventType, trackPayload.eventName)
            notifyDevInterceptor(trackPayload.eventType, trackPayload.eventName, trackPayload.mergedAttributes, enabledIntegrations)
            enabledIntegrations?.let {
                clients.forEach {
                    // A client whose registration coroutine has not run yet is not in the map, so
                    // it misses this event.
                    if (enabledIntegrations.contains(it.key)) {
                        it.value.trackWithMap(
                            trackPayload.eventName,
                            trackPayload.mergedAttributes,
                            IdentificationManager
                        )
                    }
                }
            }
        }
    }

    fun screen(screenPayload: ScreenEvent) {
        synchronized(queueLock) {
            if (config == null) {
                pendingEventQueue.add(screenPayload)
                return
            }
        }

        launch {
            val enabledIntegrations = resolveIntegrations(screenPayload.eventType, screenPayload.screenName)
            notifyDevInterceptor(screenPayload.eventType, screenPayload.screenName, screenPayload.attributes, enabledIntegrations)
            enabledIntegrations?.let {
                clients.forEach {
                    if (enabledIntegrations.contains(it.key)) {
                        // Screens go through track rather than trackWithMap, with null attributes
                        // replaced by an empty map.
                        it.value.track(
                            screenPayload.screenName,
                            screenPayload.attributes ?: emptyMap<String, Any?>(),
                            IdentificationManager
                        )
                    }
                }
            }
        }
    }

    fun impression(impressionPayload: ImpressionEvent) {
        synchronized(queueLock) {
            if (config == null) {
                pendingEventQueue.add(impressionPayload)
                return
            }
        }

        launch {
            val enabledIntegrations = resolveIntegrations(impressionPayload.eventType, impressionPayload.eventName)
            notifyDevInterceptor(impressionPayload.eventType, impressionPayload.eventName, impressionPayload.mergedAttributes, enabledIntegrations)
            enabledIntegrations?.let {
                clients.forEach {
                    if (enabledIntegrations.contains(it.key)) {
                        it.value.trackWithMap(
                            impressionPayload.eventName,
                            impressionPayload.mergedAttributes,
                            IdentificationManager
                        )
                    }
                }
            }
        }
    }

    /**
     * Hands the identification to each client's setListener on the IO scope, with no ordering
     * against events launched before or after it.
     */
    fun identify(analyticsAttributes: Identification) {
        launch {
            clients.forEach {
                it.value.setListener(analyticsAttributes)
            }
        }
    }

    /**
     * Login only flushes every client; it sets no identity itself.
     */
    fun login() {
        launch {
            clients.forEach {
                it.value.flush()
            }
        }
    }

    /**
     * Resets every client. Like the other fan-out calls it returns before the work is done.
     */
    fun logout() {
        launch {
            clients.forEach {
                it.value.reset()
            }
        }
    }

    /**
     * The parameter shadows the clients field, so this loop walks the given list and addClient
     * puts each entry into the map.
     */
    fun addHostClients(clients: List<AnalyticsTracker>) {
        launch {
            clients.forEach {
                addClient(it)
            }
        }
    }

    /**
     * Registers the clients every host gets: the host app and the Rudder integration.
     */
    fun addCommonObjects(context: Context) {
        addHostAppClient()
        addRudderClient(context)
    }

    /**
     * Asks every registered client to send what it holds; runs on the same scope as registration.
     */
    fun flush() {
        launch {
            clients.forEach {
                it.value.flush()
            }
        }
    }

    //region HostApp Client
    fun addHostAppClient() {
        // Registration is asynchronous, so events dispatched before this coroutine runs do not
        // reach the host app client.
        launch {
            addClient(HostAppIntegration())
        }
    }
    //endregion

    //region Rudder Client
    fun addRudderClient(context: Context) {
        launch {
            addClient(RudderIntegration(context))
        }
    }
    //endregion

    /***
     * Shows the latest analytics events in an "Analytics Interceptor" notification when the build flavor is dev
     */
    private fun notifyDevInterceptor(eventType: EventType, eventName: String, eventAttributes: Map<String, Any?>?, enabledIntegrations: Set<String>?) {
        val buildType = "dev"
        // No build flavor is available here, so the interceptor stays off
        val buildFlavor: String? = null

        if (buildFlavor == buildType) {
            val eventSelectedIntegrations: List<String>? = enabledIntegrations?.filter { clients.containsKey(it) }
            val mEventAttributes = HashMap<Any?, Any?>().apply { eventAttributes?.let { putAll(it) } }
            val mEventEnabledIntegrations: Set<String>? = eventSelectedIntegrations?.toSet()
            val mInternalAttributes = getInternalAttributes()

            // Each internal attribute value is itself an attribute map (see getInternalAttributes).
            @Suppress("UNCHECKED_CAST")
            val eventData = EventData<Any?, Any?>(eventName, mEventAttributes, mEventEnabledIntegrations, null, getTimeOfEvent(), mInternalAttributes as Map<String, Map<String, Any?>>)

            val storeKey = "${EventData::class.java.simpleName}_${eventData.hashCode()}"
            EventDataStore.eventDataMap[storeKey] = eventData
            NotificationHelper.eventNames.add(0, storeKey)

            if (!mEventEnabledIntegrations.isNullOrEmpty()) {
                mEventEnabledIntegrations.toString()
            }
            JSONObject(eventData.analyticMap as Map<*, *>).toString(2)

            synchronized(NotificationHelper) {
                val inboxStyle = Notification.InboxStyle()
                inboxStyle.setBigContentTitle("Analytics Interceptor")
                inboxStyle.setBuilder(NotificationHelper.notificationBuilder)

                val size = NotificationHelper.eventNames.size
                val count = if (size > 3) 3 else size - 1
                for (i in 0..count) {
                    val eventKey = NotificationHelper.eventNames[i]
                    val command = EventDataStore.getEventData(eventKey) as EventData<Any, Any>
                    inboxStyle.addLine(StringBuilder().append(command.eventName))
                }

                val notification = inboxStyle.build()
                NotificationHelper.notificationManager.notify(NotificationHelper.TAG.hashCode(), notification)
            }
        }
    }

    /**
     * Builds one nested map per identification group, keyed by that group's title. User, session
     * and acquisition fields are put under fixed snake_case keys. The custom backend group
     * contributes its attributes property and the frontend group the result of getAttributes() as
     * values.
     */
    private fun getInternalAttributes(): HashMap<String, Any?> {
        val internalAttributes = HashMap<String, Any?>()

        val userAttributes = IdentificationManager.userAttributes
        val userMap = HashMap<String, Any?>()
        userMap["user_id"] = userAttributes.userModel.userId
        userMap["external_user_id"] = userAttributes.userModel.custId
        userMap["phone"] = userAttributes.userModel.phoneNumber
        userMap["email"] = userAttributes.userModel.email
        internalAttributes[userAttributes.title] = userMap

        val sessionAttributes = IdentificationManager.sessionAttributes
        val sessionMap = HashMap<String, Any?>()
        sessionMap["session_uuid"] = sessionAttributes.getSessionId()
        sessionMap["session_launch_source"] = sessionAttributes.sessionModel.launchSource
        internalAttributes[sessionAttributes.title] = sessionMap

        val customBackendAttributes = IdentificationManager.customBackendAttributes
        internalAttributes[customBackendAttributes.title] = customBackendAttributes.attributes

        val frontendAttributes = IdentificationManager.frontendAttributes
        internalAttributes[frontendAttributes.title] = frontendAttributes.getAttributes()

        val acquisitionAttributes = IdentificationManager.acquisitionAttributes
        val acquisitionMap = HashMap<String, Any?>()
        acquisitionMap["install_source"] = acquisitionAttributes.acquisitionModel.source
        acquisitionMap["install_campaign"] = acquisitionAttributes.acquisitionModel.campaign
        acquisitionMap["install_medium"] = acquisitionAttributes.acquisitionModel.medium
        internalAttributes[acquisitionAttributes.title] = acquisitionMap

        return internalAttributes
    }

    // Current time as h:mm:ss followed by AM or PM
    private fun getTimeOfEvent(): String {
        val stringBuilder = StringBuilder()
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()
        // HOUR runs from 0 to 11, so midnight and noon read 0 and become 12 below. For 13:05:09,
        // HOUR is 1 and the minute "5" is padded to "05", giving "1:05:09 PM".
        val hour = calendar.get(Calendar.HOUR)
        val minute = calendar.get(Calendar.MINUTE).toString()
        val second = calendar.get(Calendar.SECOND).toString()
        val amPm = calendar.get(Calendar.AM_PM)
        val displayHour = if (hour == 0) 12 else hour
        val paddedMinute = if (minute.length == 1) "0$minute" else minute
        val paddedSecond = if (second.length == 1) "0$second" else second
        stringBuilder.append(displayHour)
        stringBuilder.append(":")
        stringBuilder.append(paddedMinute)
        stringBuilder.append(":")
        stringBuilder.append(paddedSecond)
        if (amPm == Calendar.AM) {
            stringBuilder.append(" AM")
        } else if (amPm == Calendar.PM) {
            stringBuilder.append(" PM")
        }
        return stringBuilder.toString()
    }

    // An event goes to the integrations enabled for it that neither its plan nor the global config disables
    private fun resolveIntegrations(eventType: EventType, eventName: String): Set<String>? {
        // A missing event entry or missing enabled flag counts as enabled, because only an
        // explicit false fails these checks. With a null config both checks pass, but the event
        // integrations are then null, so the method returns null.
        if (config?.events?.get(eventName)?.enabled != false) {
            if (config?.planIntegrations?.get(eventType)?.enabled != false) {
                val eventIntegrations = config?.events?.get(eventName)?.integrations
                val planIntegrations = config?.planIntegrations?.get(eventType)?.integrations
                val globalIntegrations = config?.integrations

                // Worked case: event integrations {rudder: true, hostApp: false}, a plan with no
                // rudder entry and a global rudder flag of true give {rudder}. If every
                // integration is filtered out, the result is an empty set rather than null, and no
                // client is sent the event.
                eventIntegrations?.keys?.filter { eventIntegrations[it]?.enabled == true }?.filter {
                    planIntegrations?.get(it)?.enabled != false && globalIntegrations?.get(it)?.enabled != false
                }?.toSet()?.let {
                    return it
                }
            }
        }

        // Reached when the event or its plan is explicitly disabled, or when the event has no
        // integrations map.
        return null
    }
    //endregion
}
