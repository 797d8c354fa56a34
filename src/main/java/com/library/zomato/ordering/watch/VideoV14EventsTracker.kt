/*
 * Turns video playback events into tracking calls. Each public method builds a small map of values
 * and hands it, with an optional trigger, to send for Jumbo lists and to sendCleverTap for
 * CleverTap lists. Both senders return at once for a null or empty list. Otherwise they launch a
 * GlobalScope coroutine on Dispatchers.Default, so the caller's thread never waits and the work is
 * not tied to any lifecycle. Inside, buildPayload merges each entry's payloads with the call's
 * values. Because every list gets its own coroutine, nothing fixes the order between the Jumbo and
 * CleverTap sends of one call.
 */
package com.library.zomato.ordering.watch

import com.library.zomato.commonskit.commons.CleverTapUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.CleverTapTracker
import com.zomato.ui.atomiclib.uitracking.TrackingData
import com.zomato.ui.lib.init.providers.TrackingPayloads
import com.zomato.ui.lib.organisms.snippets.video.customViews.ZExoSeekbar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Sends the tracking lists of the video pages (watch, full screen players, tv show page). Each
 * entry of a Jumbo list is logged to its table with its payload plus the values the call reports
 * (position, duration, platform ...); each entry of a CleverTap list is sent as the CleverTap event
 * its payload names in "ename".
 */
object VideoV14EventsTracker {

    /**
     * Trigger values that buildPayload matches to pick the click or impression payload of an
     * entry.
     */
    private const val TRIGGER_TAP = "tap"
    private const val TRIGGER_IMPRESSION = "impression"

    fun trackImpression(source: String?, trackingDataList: List<TrackingData>?) {
        // Adds the source value to the impression-specific payload of each entry.
        send(trackingDataList, TRIGGER_IMPRESSION, mapOf("source" to source))
    }

    fun trackImpression(trackingDataList: List<TrackingData>?) {
        send(trackingDataList, TRIGGER_IMPRESSION)
    }

    fun trackClick(source: String?, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        send(trackingDataList, TRIGGER_TAP, mapOf("source" to source))
        sendCleverTap(cleverTapTrackingDataList, TRIGGER_TAP, mapOf("source" to source))
    }

    fun trackClick(trackingDataList: List<TrackingData>?) {
        send(trackingDataList, TRIGGER_TAP)
    }

    /**
     * Sends with no trigger and no values, so each entry is logged with just its common payload
     * and its own payload.
     */
    fun trackEvents(trackingDataList: List<TrackingData>?) {
        send(trackingDataList)
    }

    /**
     * Behaves exactly like trackEvents.
     */
    fun trackSecondaryEvents(trackingDataList: List<TrackingData>?) {
        send(trackingDataList)
    }

    fun trackCleverTap(cleverTapTrackingDataList: List<TrackingData>?) {
        sendCleverTap(cleverTapTrackingDataList)
    }

    /**
     * Behaves exactly like trackCleverTap.
     */
    fun trackCleverTapEvents(cleverTapTrackingDataList: List<TrackingData>?) {
        sendCleverTap(cleverTapTrackingDataList)
    }

    /**
     * The two lists go out in separate coroutines, so the target events are not guaranteed to
     * follow the source events.
     */
    fun trackEventPair(sourceEvents: List<TrackingData>?, targetEvents: List<TrackingData>?) {
        send(sourceEvents)
        send(targetEvents)
    }

    fun trackSeek(seekStart: ZExoSeekbar.SeekbarData?, seekEnd: ZExoSeekbar.SeekbarData?, trackingDataList: List<TrackingData>?) {
        // The duration comes from seekEnd and falls back to seekStart. With seekEnd null, seek_end
        // is null and the duration is seekStart's.
        send(trackingDataList, params = mapOf("seek_start" to seekStart?.position, "seek_end" to seekEnd?.position, "duration" to (seekEnd ?: seekStart)?.duration))
    }

    fun trackPlay(currentProgress: Long, hasCompleted: Boolean, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        // No trigger is named, so each entry uses its plain payload with these values.
        val params = mapOf("action" to "play", "position" to currentProgress, "has_completed" to hasCompleted)
        send(trackingDataList, params = params)
        sendCleverTap(cleverTapTrackingDataList, params = params)
    }

    fun trackPlay(seekbarData: ZExoSeekbar.SeekbarData?, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        // Adding a pair to a map keeps every key and sets "action" last, replacing any earlier
        // value for that key.
        val params = seekbarParams(seekbarData) + ("action" to "play")
        send(trackingDataList, params = params)
        sendCleverTap(cleverTapTrackingDataList, params = params)
    }

    fun trackPause(currentProgress: Long, hasCompleted: Boolean, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        val params = mapOf("action" to "pause", "position" to currentProgress, "has_completed" to hasCompleted)
        send(trackingDataList, params = params)
        sendCleverTap(cleverTapTrackingDataList, params = params)
    }

    fun trackForward(seekbarData: ZExoSeekbar.SeekbarData?, trackingDataList: List<TrackingData>?) {
        send(trackingDataList, params = seekbarParams(seekbarData) + ("action" to "forward"))
    }

    fun trackRewind(seekbarData: ZExoSeekbar.SeekbarData?, trackingDataList: List<TrackingData>?) {
        send(trackingDataList, params = seekbarParams(seekbarData) + ("action" to "rewind"))
    }

    fun trackLagTime(lagTime: Long, trackingDataList: List<TrackingData>?) {
        send(trackingDataList, params = mapOf("lag_time" to lagTime))
    }

    fun trackBufferTime(progressState: ZExoSeekbar.SeekbarData?, bufferTime: Long, trackingDataList: List<TrackingData>?) {
        send(trackingDataList, params = seekbarParams(progressState) + ("buffer_time" to bufferTime))
    }

    fun trackBufferTime(bufferTime: Long, trackingDataList: List<TrackingData>?) {
        send(trackingDataList, params = mapOf("buffer_time" to bufferTime))
    }

    fun trackWatchTime(progressState: ZExoSeekbar.SeekbarData?, watchTime: Long, averageBitrate: Long, trackingDataList: List<TrackingData>?) {
        // When two maps are added, the right-hand map wins on a shared key.
        send(trackingDataList, params = seekbarParams(progressState) + mapOf("watch_time" to watchTime, "bitrate" to averageBitrate))
    }

    fun trackWatchSession(watchData: ZExoSeekbar.SeekbarData?, bufferStartTime: Long, bufferEndTime: Long, trackingDataList: List<TrackingData>?) {
        // The infix "to" binds looser than minus, so the value is end minus start: 1500 and 4200
        // give 2700. An end before the start gives a negative value.
        send(trackingDataList, params = seekbarParams(watchData) + ("buffer_time" to bufferEndTime - bufferStartTime))
    }

    fun trackResolutionChange(watchTime: Long, resolution: String?, trackingDataList: List<TrackingData>?) {
        send(trackingDataList, params = mapOf("watch_time" to watchTime, "resolution" to resolution))
    }

    fun trackFullScreenClick(progressState: ZExoSeekbar.SeekbarData?, trackingDataList: List<TrackingData>?) {
        send(trackingDataList, TRIGGER_TAP, seekbarParams(progressState) + ("action" to "full_screen"))
    }

    fun trackFullScreenVideoTap(progressState: ZExoSeekbar.SeekbarData?, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        val params = seekbarParams(progressState) + ("action" to "video_tap")
        send(trackingDataList, TRIGGER_TAP, params)
        sendCleverTap(cleverTapTrackingDataList, TRIGGER_TAP, params)
    }

    fun trackFirstVideoOpened(trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        send(trackingDataList, TRIGGER_TAP)
        sendCleverTap(cleverTapTrackingDataList, TRIGGER_TAP)
    }

    fun trackShare(progressState: ZExoSeekbar.SeekbarData?, platform: String?, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        val params = seekbarParams(progressState) + mapOf("action" to "share", "platform" to platform)
        send(trackingDataList, params = params)
        sendCleverTap(cleverTapTrackingDataList, params = params)
    }

    fun trackShare(platform: String?, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        // Passes no seekbar data, so position and duration are sent as null.
        trackShare(null, platform, trackingDataList, cleverTapTrackingDataList)
    }

    fun trackVideoShareClick(seekbarData: ZExoSeekbar.SeekbarData?, platform: String?, trackingDataList: List<TrackingData>?, cleverTapTrackingDataList: List<TrackingData>?) {
        // Same result as the four-argument trackShare.
        trackShare(seekbarData, platform, trackingDataList, cleverTapTrackingDataList)
    }

    fun trackPlaylistShareClick(platform: String?, trackingDataList: List<TrackingData>?) {
        // Unlike trackShare, sends no position or duration, and only to Jumbo.
        send(trackingDataList, params = mapOf("action" to "share", "platform" to platform))
    }

    fun trackVideoShowcaseClicked(trackingDataList: List<TrackingData>?, watchTime: Long) {
        // Uses the tap trigger, so entries with a click payload use it.
        send(trackingDataList, TRIGGER_TAP, mapOf("watch_time" to watchTime))
    }

    /**
     * Null data still gives both keys, each with a null value.
     */
    private fun seekbarParams(data: ZExoSeekbar.SeekbarData?): Map<String, Any?> =
        mapOf("position" to data?.position, "duration" to data?.duration)

    /**
     * The entry's common payload, then its payload for the trigger (its own payload when the call
     * names no trigger or the entry has none for it), then the call's non-null values.
     */
    private fun buildPayload(data: TrackingData, trigger: String?, params: Map<String, Any?>): HashMap<String, Any>? {
        // Tap picks the click payload and impression picks the impression payload. A missing or
        // blank one falls back to the entry's own payload.
        val eventPayload = when (trigger) {
            TRIGGER_TAP -> data.eventNames?.click
            TRIGGER_IMPRESSION -> data.eventNames?.impression
            else -> null
        }?.takeIf { it.isNotBlank() } ?: data.payload
        // Returns null when even the fallback is blank, and both senders then skip the entry.
        if (eventPayload.isNullOrBlank()) return null
        val payload = HashMap<String, Any>()
        // Merged in this order: common payload, then the event payload, then the call's values.
        TrackingPayloads.putJsonWithDecimals(data.commonPayload, payload)
        TrackingPayloads.putJsonWithDecimals(eventPayload, payload)
        TrackingPayloads.putNonEmptyEntries(payload, params)
        return payload
    }

    private fun send(trackingDataList: List<TrackingData>?, trigger: String? = null, params: Map<String, Any?> = emptyMap()) {
        // An empty list launches no coroutine.
        if (trackingDataList.isNullOrEmpty()) return
        GlobalScope.launch(Dispatchers.Default) {
            trackingDataList.forEach { data ->
                val tableName = data.tableName
                // An entry without a table name is skipped, and the loop moves on to the next one.
                if (tableName.isNullOrBlank()) return@forEach
                val payload = buildPayload(data, trigger, params) ?: return@forEach
                // The "jevent" table is sent as a built event object, and every other table as a
                // map logged under its name.
                if (tableName == "jevent") {
                    JumboLogger.logEvent(UIKitDataTrackerProviderImpl.buildEvent(payload))
                } else {
                    JumboLogger.logMapEvent(tableName, null, payload)
                }
            }
        }
    }

    private fun sendCleverTap(cleverTapTrackingDataList: List<TrackingData>?, trigger: String? = null, params: Map<String, Any?> = emptyMap()) {
        if (cleverTapTrackingDataList.isNullOrEmpty()) return
        GlobalScope.launch(Dispatchers.Default) {
            cleverTapTrackingDataList.forEach { data ->
                val payload = buildPayload(data, trigger, params) ?: return@forEach
                // "ename" is removed so it is not sent again as a property. An entry whose "ename"
                // is missing or not a string is skipped.
                val eventName = payload.remove("ename") as? String ?: return@forEach
                val event = CleverTapTracker.createEvent(eventName)
                // Whatever remains of the merged payload becomes the event's properties.
                event.addProperties(payload)
                CleverTapUtils.sendEvent(event)
            }
        }
    }
}
