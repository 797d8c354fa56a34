/*
 * Stores the current time under a preference key before fetching, then logs a custom event whose
 * value is the cart count as text, which is "null" when the communicator is missing.
 */
package com.library.zomato.ordering.home

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.helpers.SharedPrefs

suspend fun trackDraftsCount() {
    SharedPrefs.putLong("drafts_count_track_timestamp", System.currentTimeMillis())
    val draftsCount =
        OrderingUtils.communicator?.fetchCartCount().toString()
    val catMetric = CustomEventMetric.builder()
    catMetric.eventName = "review_drafts_analysis"
    catMetric.value = draftsCount
    JumboLogger.logEvent(catMetric.build())
}
