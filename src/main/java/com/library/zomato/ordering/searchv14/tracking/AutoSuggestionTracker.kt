package com.library.zomato.ordering.searchv14.tracking

import com.zomato.ui.atomiclib.uitracking.TrackingData
import org.json.JSONObject

/**
 * The auto-suggestion page's tracking calls, over the functions of AutoSuggestionTracking.kt.
 */
object AutoSuggestionTracker {

    /** Location and app fields every zautosuggestion_events_log row carries. */
    fun addBaseParams(jsonObject: JSONObject) = jsonObject.addLocationParams()

    /** Puts value under key; a null value leaves the key out. */
    fun putValue(jsonObject: JSONObject, key: String, value: Any?) = jsonObject.putSafely(key, value)

    fun getAppMetadata(previousSearchId: String?, additionalTrackingParams: String?): JSONObject? =
        buildAppMetadata(previousSearchId, additionalTrackingParams)

    /** Merges the common payload of the page's tracking data into jsonObject. */
    fun addAppsEventMetaData(jsonObject: JSONObject, trackingDataList: List<TrackingData>?) =
        jsonObject.addCommonPayload(trackingDataList)

    /** Logged when the query is cleared or the page closes (action "clear"). */
    fun trackSearchEnded(
        searchId: String?,
        searchKeyword: String?,
        additionalTrackingParams: String?,
        trackingDataList: List<TrackingData>?
    ) = trackClearEvent(searchId, searchKeyword, additionalTrackingParams, trackingDataList)

    /** SearchBarTapped; the search type goes out as the source, the input mode as the page type. */
    fun trackSearchBarTapped(
        searchType: String?,
        searchId: String?,
        searchKeyword: String?,
        textInputMode: String?
    ) = com.library.zomato.ordering.searchv14.tracking.trackSearchBarTapped(
        searchId = searchId,
        keyword = searchKeyword,
        source = searchType,
        pageType = textInputMode
    )
}
