/*
 * Builds autosuggestion analytics payloads and sends them to the logger. trackClearEvent fills a
 * JSONObject in a set order: location fields, then search id, keyword and action, then
 * app_metadata from buildAppMetadata, and last the common payload merged from tracking data.
 * trackSearchBarTapped takes a separate path and builds a CustomEventMetric event instead of JSON.
 * Every JSON write goes through putSafely, so a null value leaves its key out.
 */
package com.library.zomato.ordering.searchv14.tracking

import com.google.gson.Gson
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.logging.CrashReporter
import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.json.JSONException
import org.json.JSONObject

/**
 * Finds the first TrackingData whose table name equals "zautosuggestion_events_log", ignoring
 * case. It returns without changes when the list is null, nothing matches, or that entry's
 * commonPayload is null.
 */
fun JSONObject.addCommonPayload(trackingDataList: List<TrackingData>?) {
    val commonPayloadString =
        trackingDataList?.firstOrNull { trackingItem ->
            trackingItem.tableName.equals(
                "zautosuggestion_events_log",
                ignoreCase = true
            )
        }?.commonPayload ?: return

    val payloadMap =
        runCatching {
            // If the JSON is malformed, runCatching turns the exception into null, so nothing is
            // merged and nothing is thrown.
            Gson().fromJson<HashMap<String, Any?>>(commonPayloadString, HashMapTypeToken().type)
        }.getOrNull()

    if (!payloadMap.isNullOrEmpty()) {
        for ((key, value) in payloadMap) {
            try {
                val finalValue =
                    if (value is Map<*, *>) {
                        JSONObject(value as Map<*, *>)
                    } else {
                        value
                    }
                putSafely(key, finalValue)
            } catch (e: Exception) {
                CrashReporter.logException(e)
            }
        }
    }
}

fun JSONObject.addLocationParams() {
    putSafely(
        "location_type",
        LocationController.LocationHelper.getEntityType(),
    )
    putSafely(
        "location_id",
        LocationController.LocationHelper.getEntityId().toString(),
    )
    putSafely(
        "app_type",
        "zomato_android_v2",
    )
    // These three keys are always written here as empty strings.
    putSafely("entity_id", "")
    putSafely("entity_type", "")
    putSafely("page_type", "")
}

/**
 * Because JSONObject.put replaces existing keys, a later non-null write overrides an earlier one.
 */
fun JSONObject.putSafely(
    key: String,
    value: Any?,
) {
    if (value != null) {
        this.put(key, value)
    }
}

/**
 * Returns null when both inputs are null or empty, and the caller's putSafely then drops
 * app_metadata. For example, "abc" with '{"x":1}' gives {"prev_search_id":"abc","x":1}.
 */
fun buildAppMetadata(
    previousSearchId: String?,
    additionalTrackingParamsJsonString: String?,
): JSONObject? {
    var appMetadataJson: JSONObject? = null

    if (!previousSearchId.isNullOrEmpty()) {
        appMetadataJson = JSONObject()
        appMetadataJson.put("prev_search_id", previousSearchId)
    }

    additionalTrackingParamsJsonString
        ?.takeIf { it.isNotEmpty() }
        ?.let { jsonString ->
            if (appMetadataJson == null) {
                appMetadataJson = JSONObject()
            }
            try {
                val additionalParamsJson = JSONObject(jsonString)
                val keys = additionalParamsJson.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = additionalParamsJson.get(key)
                    appMetadataJson?.put(key, value)
                }
            } catch (e: JSONException) {
                CrashReporter.logException(e)
            }
        }

    return appMetadataJson
}

fun trackClearEvent(
    searchId: String?,
    keyword: String?,
    additionalTrackingParamsJsonString: String?,
    trackingDataList: List<TrackingData>?,
) {
    JSONObject().apply {
        addLocationParams()
        putSafely("search_id", searchId)
        putSafely("keyword", keyword)
        putSafely(
            "action",
            "clear",
        )

        putSafely(
            "app_metadata",
            buildAppMetadata(null, additionalTrackingParamsJsonString),
        )

        // This merge runs last, so payload keys such as action overwrite the values set above.
        addCommonPayload(trackingDataList)
    }.also {
        try {
            JumboLogger.sendPayload("zautosuggestion_events_log", "", it)
        } catch (e: Exception) {
            // A send failure is logged instead of being propagated to the caller.
            JumboLogger.logError(e)
        }
    }
}

fun trackSearchBarTapped(
    searchId: String? = null,
    keyword: String? = null,
    source: String? = null,
    entityId: String? = null,
    entityType: String? = null,
    pageType: String? = null,
) {
    val trackingEvent =
        CustomEventMetric.TrackingEvent().apply {
            eventName = "SearchBarTapped"
            this.searchId = searchId
            this.keyword = keyword
            this.source = source
            this.entityId = entityId
            this.entityType = entityType
            this.pageType = pageType
        }
    JumboLogger.logEvent(trackingEvent.build())
}
