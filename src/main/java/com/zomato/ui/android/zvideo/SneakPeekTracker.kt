/*
 * Turns sneak-peek video interactions into CustomEventMetric objects. Every track method maps its
 * typed arguments onto the seven generic string slots of trackEvent. The same slot therefore means
 * different things per event: a playback position can land in source, subContentId or value
 * depending on the method. Integer page codes become names either inline or through getSourceName.
 * The object keeps no state, so calls can come in any order.
 */
package com.zomato.ui.android.zvideo

import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.zomato.commons.common.CommonApp
import com.zomato.commons.network.utils.NetworkUtils

object SneakPeekTracker {

    /**
     * Codes 1, 2 and 3 map to homepage, editorial and restaurant. Any other code, including null,
     * gives "other"; for example getSourceName(7) returns "other".
     */
    fun getSourceName(pageType: Int?): String {
        return when (pageType) {
            1 -> "homepage"
            2 -> "editorial"
            3 -> "restaurant"
            else -> "other"
        }
    }

    /**
     * Fills all seven builder fields and builds the metric. Arguments left out default to an empty
     * string, while an explicit null is passed through as null.
     */
    fun trackEvent(eventName: String?, contentId: String? = "", subContentId: String? = "",
                   source: String? = "", state: String? = "", type: String? = "", value: String? = "") {
        CustomEventMetric.Builder().apply {
            this.eventName = eventName
            this.contentId = contentId
            this.subContentId = subContentId
            this.source = source
            this.state = state
            this.type = type
            this.value = value
        }.build()
    }

    /**
     * The event name is picked by pageType (1 homepage, 2 editorial, 3 restaurant), and any other
     * pageType gives an empty event name. The position goes into source, the muted flag into state
     * (true gives "mute") and totalLength into type.
     */
    fun trackAutoPause(pageType: Int, contentId: Int, mediaURL: String, duration: Long, state: Boolean, totalLength: String) {
        trackEvent(
            eventName = when (pageType) {
                1 -> "sneak_peek_video_homepage_auto_pause"
                2 -> "sneak_peek_video_editorial_auto_pause"
                3 -> "sneak_peek_video_restaurant_auto_pause"
                else -> ""
            },
            contentId = contentId.toString(),
            subContentId = mediaURL,
            source = duration.toString(),
            state = if (state) "mute" else "unmute",
            type = totalLength
        )
    }

    /**
     * Same slot layout as trackAutoPause, differing only in the auto_play event names.
     */
    fun trackAutoPlay(pageType: Int, contentId: Int, mediaURL: String, duration: Long, state: Boolean, totalLength: String) {
        trackEvent(
            eventName = when (pageType) {
                1 -> "sneak_peek_video_homepage_auto_play"
                2 -> "sneak_peek_video_editorial_auto_play"
                3 -> "sneak_peek_video_restaurant_auto_play"
                else -> ""
            },
            contentId = contentId.toString(),
            subContentId = mediaURL,
            source = duration.toString(),
            state = if (state) "mute" else "unmute",
            type = totalLength
        )
    }

    /**
     * Only two sources exist here, so isRestaurant false reports "homepage" for every other
     * screen. The duration goes into subContentId rather than source.
     */
    fun trackDetailPageAway(contentId: Int, duration: Long, isRestaurant: Boolean) {
        trackEvent(
            eventName = "sneak_peak_detail_page_away",
            contentId = contentId.toString(),
            subContentId = duration.toString(),
            source = if (isRestaurant) "restaurant" else "homepage"
        )
    }

    /**
     * Unlike the auto events, type records whether the player was fullscreen and totalLength moves
     * to value. An unknown pageType again gives an empty event name.
     */
    fun trackManualPause(pageType: Int, contentId: Int, mediaURL: String, duration: Long, state: Boolean, totalLength: String, forFullScreen: Boolean) {
        trackEvent(
            eventName = when (pageType) {
                1 -> "sneak_peek_video_homepage_manual_pause"
                2 -> "sneak_peek_video_editorial_manual_pause"
                3 -> "sneak_peek_video_restaurant_manual_pause"
                else -> ""
            },
            contentId = contentId.toString(),
            subContentId = mediaURL,
            source = duration.toString(),
            state = if (state) "mute" else "unmute",
            type = if (forFullScreen) "fullscreen" else "normal",
            value = totalLength
        )
    }

    /**
     * Mirrors trackManualPause with the manual_play event names.
     */
    fun trackManualPlay(pageType: Int, contentId: Int, mediaURL: String, duration: Long, state: Boolean, totalLength: String, forFullScreen: Boolean) {
        trackEvent(
            eventName = when (pageType) {
                1 -> "sneak_peek_video_homepage_manual_play"
                2 -> "sneak_peek_video_editorial_manual_play"
                3 -> "sneak_peek_video_restaurant_manual_play"
                else -> ""
            },
            contentId = contentId.toString(),
            subContentId = mediaURL,
            source = duration.toString(),
            state = if (state) "mute" else "unmute",
            type = if (forFullScreen) "fullscreen" else "normal",
            value = totalLength
        )
    }

    /**
     * The page code goes through getSourceName, and the share type goes into subContentId, which
     * may be null.
     */
    fun trackShare(contentId: Int, source: Int, type: String?) {
        trackEvent(
            eventName = "sneak_peek_share",
            contentId = contentId.toString(),
            subContentId = type,
            source = getSourceName(source)
        )
    }

    /**
     * state carries the connection type that NetworkUtils reports for the app context at the
     * moment of the error.
     */
    fun trackError(contentId: Int, source: Int, mediaURL: String) {
        trackEvent(
            eventName = "senak_peek_video_error",
            contentId = contentId.toString(),
            subContentId = mediaURL,
            source = getSourceName(source),
            state = NetworkUtils.getConnectionType(CommonApp.getInstance().context)
        )
    }

    /**
     * The slots shift again here: video_played goes to source, resolution to state, connection
     * type to type and the page name to value.
     */
    fun trackLag(contentId: Int, source: Int, video_played: Long, id: String?, resolution: String) {
        trackEvent(
            eventName = "sneak_peak_video_lag",
            contentId = contentId.toString(),
            subContentId = id,
            source = video_played.toString(),
            state = resolution,
            type = NetworkUtils.getConnectionType(CommonApp.getInstance().context),
            value = getSourceName(source)
        )
    }

    fun trackScreenMode(contentId: Int, source: Int, id: String?) {
        trackEvent(
            eventName = "sneak_peek_video_screen_mode",
            contentId = contentId.toString(),
            subContentId = id,
            source = getSourceName(source),
            state = "fullscreen"
        )
    }

    /**
     * The page name lands in state and the screen mode in source. A true state is reported as
     * "unmute" in type, and time goes into value.
     */
    fun trackSound(contentId: Int, mediaUrl: String, source: Int, forFullScreen: Boolean, state: Boolean, time: Long) {
        trackEvent(
            eventName = "sneak_peek_video_sound",
            contentId = contentId.toString(),
            subContentId = mediaUrl,
            source = if (forFullScreen) "fullscreen" else "normal",
            state = getSourceName(source),
            type = if (state) "unmute" else "mute",
            value = time.toString()
        )
    }

    /**
     * Records a tap with the media URL and the page name from getSourceName.
     */
    fun trackViewClick(contentId: Int, source: Int, mediaURL: String) {
        trackEvent(
            eventName = "sneak_peek_view_click",
            contentId = contentId.toString(),
            subContentId = mediaURL,
            source = getSourceName(source)
        )
    }
}
