/*
 * Sends analytics events by filling an AnalyticsEvent2 builder and calling send.
 */
package com.application.zomato.user

import com.library.zomato.jumbo2.tables.AnalyticsEvent2

object FollowTracker {

    /**
     * Parameters map to builder fields by position: value to userId, key to photoId, type to
     * objectType and valueType to eventType; omitted ones default to empty strings.
     */
    fun trackEvent(event: String?, trigger: String?, value: String?, key: String? = "", type: String? ="", valueType: String? = "", extra : String? = "") {
        val jumbo = AnalyticsEvent2.Builder()
        jumbo.eventName = event
        jumbo.trigger = trigger
        jumbo.userId = value
        jumbo.photoId = key
        jumbo.objectType = type
        jumbo.eventType = valueType
        jumbo.extra  = extra
        jumbo.send()
    }

    fun trackCoverPhotoChanged(userId: String?, photoId: String) {
        trackEvent("profile_changed_cover_photo", "prev_edit_profile_trigger", userId, photoId, "photo", "passive")
    }
}
