/*
 * Builds chat tracking events and posts them as flat maps through JumboLogger.logMapEvent.
 * createBaseEvent fills a ChatErrorEvent with the conversation and session ids from ChatSdkUtils.
 * trackEvent, trackNamedEvent and logException then set a name, metadata or error message and hand
 * the event to sendEvent, which copies each field under a snake_case key. trackUiEvent adds a
 * breadcrumb for screen start and stop and forwards every non-empty screen event to the chat SDK's
 * registerUser. The class also acts as a Clock by delegating to System and SystemClock, and as a
 * subcompose slot reuse policy.
 */
package com.library.zomato.ordering.utils

import androidx.compose.ui.layout.SubcomposeSlotReusePolicy
import com.library.zomato.jumbo2.JumboLogger
import com.zomato.android.zcommons.baseClasses.UI_EVENT_TYPE
import com.zomato.android.zcommons.baseClasses.UI_TYPE
import com.zomato.chatsdk.chatcorekit.tracking.ChatErrorEvent
import com.zomato.chatsdk.chatcorekit.tracking.TrackingEvent
import com.zomato.chatsdk.chatcorekit.utils.ChatSdkUtils
import com.zomato.commons.events.EventKeyProvider
import java.net.UnknownHostException
import java.util.HashMap

class ChatEventTracker : EventKeyProvider, SubcomposeSlotReusePolicy,
    com.google.android.gms.common.util.Clock {

    companion object {

        @JvmField
        val INSTANCE = ChatEventTracker()

        @JvmField
        val SHARED = ChatEventTracker()

        @JvmField
        val DEFAULT = ChatEventTracker()

        @JvmField
        val COMMON = ChatEventTracker()

        @JvmField
        val TRACKER = ChatEventTracker()

        @JvmStatic
        fun createBaseEvent(): ChatErrorEvent {
            // Metadata starts as the map of an empty TrackingEvent; each tracking path below
            // replaces or keeps it.
            val metadata = TrackingEvent().toMap(null)
            val clientId = ChatSdkUtils.getChatSdk().getErrorCode().toString()
            // When chatCoreData is null, the conversation and session ids become empty strings
            // rather than null.
            val conversationId = ChatSdkUtils.chatCoreData?.conversationId ?: ""
            val sessionId = ChatSdkUtils.chatCoreData?.sessionId ?: ""
            ChatSdkUtils.getChatSdk().getUserId()
            ChatSdkUtils.getChatSdk().getAppVersion()
            return ChatErrorEvent(
                "",
                0,
                clientId,
                0,
                0,
                "",
                0,
                conversationId,
                sessionId,
                "",
                "0.17.5",
                "17.5.7",
                0,
                "",
                metadata
            )
        }

        @JvmStatic
        fun logNullPointer(throwable: NullPointerException) {
            // Passing true means the exception is both tracked and handed to the chat SDK's
            // handleError.
            TRACKER.logException(throwable, true)
        }

        // Bits 4, 8 and 16 of defaultsMask make the matching argument fall back to null
        @JvmStatic
        fun trackEvent(eventName: String, source: String? = null, message: String? = null, details: String? = null, defaultsMask: Int = 0) {
            val tracker = TRACKER
            // Example: a defaultsMask of 12 (4 + 8) sends null source and message but keeps
            // details; a mask of 0 keeps all three.
            val sourceValue = if ((defaultsMask and 4) != 0) null else source
            val messageValue = if ((defaultsMask and 8) != 0) null else message
            val detailsValue = if ((defaultsMask and 0x10) != 0) null else details
            val event = createBaseEvent()
            event.eventName = eventName
            event.metadata = TrackingEvent(
                null, null, null, null, null, null, null, null,
                sourceValue, messageValue, detailsValue
            ).toMap(null)
            // Mask 5 sets bits 1 and 4, so the event goes to the "unified_chat_events" table with
            // an empty url, whatever url is passed.
            sendEvent(tracker, event, null, 5)
        }

        /**
         * Sends an event to the tracking table with this format:
         * {
         *   event_name, host_id, client_id, channel_id, business_id, issue_id, ticket_id,
         *   conversation_id, chat_session_id, trace_id, sdk_version, app_version,
         *   http_code, error_message, metadata
         * }
         * Bit 1 of defaultsMask selects the default table, bit 4 an empty url.
         */
        @JvmStatic
        fun sendEvent(
            tracker: ChatEventTracker,
            event: ChatErrorEvent,
            url: String?,
            defaultsMask: Int
        ) {
            // Any mask without bit 1 leaves the table name null. The url passes through unchanged
            // unless bit 4 is set.
            val tableName: String? = if ((defaultsMask and 1) != 0) "unified_chat_events" else null
            val eventUrl = if ((defaultsMask and 4) != 0) "" else url

            // Values are copied as they are, nulls included, under the keys listed in the comment
            // above.
            val body = hashMapOf<String, Any?>(
                "event_name" to event.eventName,
                "host_id" to event.hostId,
                "client_id" to event.clientId,
                "channel_id" to event.channelId,
                "business_id" to event.businessId,
                "issue_id" to event.issueId,
                "ticket_id" to event.ticketId,
                "conversation_id" to event.conversationId,
                "chat_session_id" to event.chatSessionId,
                "trace_id" to event.traceId,
                "sdk_version" to event.sdkVersion,
                "app_version" to event.appVersion,
                "http_code" to event.httpCode,
                "error_message" to event.errorMessage,
                "metadata" to event.metadata
            )
            JumboLogger.logMapEvent(tableName, eventUrl, body)
        }
    }

    /**
     * Clearing the set means no subcomposed slot is kept for reuse.
     */
    override fun getSlotsToRetain(slotIds: SubcomposeSlotReusePolicy.SlotIdsSet) {
        slotIds.clear()
    }

    /**
     * The four clock methods delegate directly to System and android.os.SystemClock, with no
     * offset or caching.
     */
    override fun currentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    override fun elapsedRealtime(): Long = android.os.SystemClock.elapsedRealtime()

    override fun nanoTime(): Long = System.nanoTime()

    override fun currentThreadTimeMillis(): Long = android.os.SystemClock.currentThreadTimeMillis()

    fun trackUiEvent(screen: String?, uiType: UI_TYPE, uiEventType: UI_EVENT_TYPE, isFinishing: Boolean) {
        // A null or empty screen name returns before anything is tracked or sent to the SDK.
        if (screen == null || screen.isEmpty()) {
            return
        }
        // Only STARTED and STOPPED produce a BREADCRUMB event; every other UI event type still
        // reaches registerUser below.
        if (uiEventType == UI_EVENT_TYPE.STARTED || uiEventType == UI_EVENT_TYPE.STOPPED) {
            val map = hashMapOf("eventType" to uiEventType.toString(), "isFinishing" to isFinishing.toString(), "screen" to screen)
            trackNamedEvent("BREADCRUMB", map)
        }

        ChatSdkUtils.getChatSdk().registerUser(screen, uiType.toString(), uiEventType.toString())
    }

    fun logException(throwable: Throwable?, shouldLogException: Boolean) {
        if (throwable == null) {return }
        // UnknownHostException returns early, so it is neither tracked nor passed to handleError,
        // even when shouldLogException is true.
        if (throwable is UnknownHostException) {
            return
        }
        val event = createBaseEvent()
        event.eventName = "EXCEPTION"
        // throwable.toString() gives the class name followed by the message, if any.
        event.errorMessage = throwable.toString()
        sendEvent(this, event, null, 5)
        if(shouldLogException){
            ChatSdkUtils.getChatSdk().handleError(throwable)
        }
    }

    override fun getKey(): String {
        // Every instance returns the same key, the class's canonical name.
        return ChatEventTracker::class.java.canonicalName
    }

    fun trackNamedEvent(eventName: String, map: Map<String, String>?) {
        val event = createBaseEvent()
        event.eventName = eventName
        // The caller's map, possibly null, is passed to TrackingEvent.toMap to build the metadata.
        event.metadata = TrackingEvent().toMap(map)
        sendEvent(this, event, null, 5)
    }

    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        return false
    }
}
