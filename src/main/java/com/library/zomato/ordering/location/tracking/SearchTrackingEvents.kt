/*
 * Declares the analytics calls for location search: typed queries, suggestions shown and clicked,
 * result clicks, errors with a numeric code, saved locations viewed or removed, paging position,
 * screen views, generic events and location accuracy.
 */
package com.library.zomato.ordering.location.tracking

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.model.SearchQuery

interface SearchTrackingEvents {

    fun trackSearchQuery(location: ZomatoLocation?,query: String?,position: Int,source: String?,entityType: String?,isListingItem: Boolean?,screen: String?)
    fun trackSearchSuggestion(query: String?,source: String?,screenName: String?,sessionId: String?)
    fun trackSearchSuggestionClicked(query: String?,source: String?,screenName: String?,sessionId: String?)
    fun trackSearchResultClick(searchQuery: SearchQuery?,query: String?,source: String?,screenName: String?)
    fun trackErrorEvent(errorCode: Int,errorMsg: String?,screenName: String?,source: String?)
    fun trackLocationViewed(location: ZomatoLocation?,source: String?,addressTag: String?)
    fun trackLocationRemoved(location: ZomatoLocation?,source: String?,addressId: String?)
    fun trackPagePosition(locationPosition: Int, savedItemCount: Int, title: String?)

    fun trackScreenView(screen: String?,source: String?)
    fun trackEvent(event: String?,source: String?)

    /**
     * Unlike the checkpoint parameters in LocationTrackingEvents, checkpoint and
     * checkpointPosition here are non-null Ints, so callers must always supply values.
     */
    fun trackLocationAccuracy(location: ZomatoLocation?,screenName: String?,checkpoint: Int,checkpointPosition: Int,source: String?,sessionId: String?)
}
