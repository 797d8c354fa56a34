/*
 * Sends widget impression events, throttled per page and per widget. Each event map is identified
 * by its hashCode. Counts and last-seen times are kept in PageEntryRegistry under the current page
 * instance id. An impression is sent only if that page has a registry entry and the widget is new
 * on it or has been idle longer than the minimum interval. Before sending, the running count is
 * written into the event map. trackEvent sends events without any of this bookkeeping.
 */
package com.daldelia.blinkitanalytics

import com.daldelia.blinkitanalytics.base.MultipleSnippetTrackingMeta
import com.daldelia.blinkitanalytics.events.core.ImpressionEvent
import com.daldelia.blinkitanalytics.screen.pageEntry.PageEntryRegistry
import com.daldelia.blinkitanalytics.screen.pageattributes.PageAttributesManager

class WidgetTracker {
    companion object {
        fun trackWidgetImpression(eventData: HashMap<String, Any?>) {
            val pageInstanceId = PageAttributesManager.currentPageAttributes.pageInstanceUniqueId
            // The id comes from the map's contents before any count keys are added, so two maps
            // with equal entries share one tracking record.
            val trackerId = eventData.hashCode().toString()
            // Minimum gap in ms between two impressions of the same widget
            val minimumInterval = eventData["minimum_time_between_impressions"]?.let {
                // A value that is not a Long, such as the Int 3000, makes the cast yield null, so
                // the 5000 ms default applies.
                it as? Long
            } ?: run {
                5000L
            }
            if (shouldEmitImpressionEvent(pageInstanceId, trackerId, minimumInterval)) {
                val eventName = eventData["event_name"]
                eventName?.let {
                    val trackingMeta = PageEntryRegistry
                        .entriesByPage[pageInstanceId]
                        ?.get(trackerId)
                    // This branch either increments an existing record or starts one at count 1.
                    // The gate above has confirmed that the page map exists, so the put below has
                    // a map to write into.
                    if (trackingMeta != null) {
                        trackingMeta.impressionCount = trackingMeta.impressionCount + 1
                        trackingMeta.lastVisibleTs = System.currentTimeMillis()
                    } else {
                        val meta = MultipleSnippetTrackingMeta(1, System.currentTimeMillis())
                        PageEntryRegistry
                            .entriesByPage[pageInstanceId]?.put(trackerId, meta)
                    }
                    val currentTrackingMeta = PageEntryRegistry
                        .entriesByPage[pageInstanceId]?.let {
                            it[trackerId]
                    }
                    // Only a Boolean true matches here. Any other value, or no value, counts the
                    // impression as a parent widget.
                    if (eventData["isChildWidget"] == true) {
                        eventData["child_impression_count"] = currentTrackingMeta?.impressionCount ?: 0
                    } else {
                        eventData["widget_impression_count"] = currentTrackingMeta?.impressionCount ?: 0
                    }
                    // The flag is removed so it is not sent, but it also changes the map's
                    // hashCode for any later call that passes the same map.
                    eventData.remove("isChildWidget")
                    // A non-String event_name throws ClassCastException here.
                    AnalyticsManager.impression(ImpressionEvent(it as String, eventData))
                }
            }
        }

        // A page without tracked entries emits nothing; a widget not yet seen on the page always emits
        private fun shouldEmitImpressionEvent(pageId: String, widgetIdentifier: String, minimumInterval: Long): Boolean {
            // For example, with lastVisibleTs 10000, now 14000 and an interval of 5000, the gap of
            // 4000 is not above 5000, so the method returns false. At now 15001 the gap is 5001
            // and it returns true.
            val currentTime = System.currentTimeMillis()
            PageEntryRegistry.entriesByPage[pageId]?.let { trackingMetaMap ->
                trackingMetaMap[widgetIdentifier]?.let {
                    if (currentTime - it.lastVisibleTs > minimumInterval) {
                        return true
                    }
                } ?: return true
                return false
            }
            return false
        }

        /**
         * A null map or a missing event_name sends nothing.
         */
        fun trackEvent(eventData: HashMap<String, Any?>?) {
            eventData?.let {
                it["event_name"]?.let { eventName ->
                    AnalyticsManager.impression(ImpressionEvent(eventName as String, it))
                }
            }
        }
    }
}
