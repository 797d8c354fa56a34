package com.library.zomato.ordering.location.tracking

import com.library.zomato.ordering.location.model.ZomatoLocation

/**
 * Tracking calls of the location search view model. The session id and search type travel with
 * every call, so one tracker instance can serve several search screens.
 */
interface LocationSearchTracker {
    fun trackLocationAccessDenied(sessionId: String, searchType: String)
    fun trackAddAddressClicked(sessionId: String, source: String)
    fun trackLocationSelected(selectedAddressId: Int, currentAddressId: Int, sessionId: String)
    fun trackSearchResultSelected(location: ZomatoLocation, query: String, searchIndex: Int, position: Int, sessionId: String, searchType: String)
    fun trackSuggestionSelected(location: ZomatoLocation, type: String, position: Int, sessionId: String, searchType: String, isO2Serviceable: Boolean?, source: String)
    fun trackDeleteAddressClicked(location: ZomatoLocation, sessionId: String, source: String)
    fun trackEditAddressClicked(location: ZomatoLocation, sessionId: String, source: String)
    fun trackSearchBarClicked(text: String, sessionId: String, searchType: String, source: String)
    fun trackSearchResultsShown(searchIndex: Int, sessionId: String, searchType: String, query: String)
    fun trackDetectLocationClicked(sessionId: String, searchType: String, source: String, alertMsg: String?)
}
