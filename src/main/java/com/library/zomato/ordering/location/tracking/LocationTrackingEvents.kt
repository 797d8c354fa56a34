/*
 * Declares the analytics contract for location flows: device location updates, permission answers,
 * and searches with their results. It also covers selections, predicted and current locations,
 * errors and confirmations, saving, editing and submitting addresses, order location, location
 * changes and fallbacks. No behavior is defined here; each implementer decides how a call is
 * recorded. Most methods share one set of context values: coordinates, a ZomatoLocation, a
 * checkpoint with its position, a screen name and a session id. Nearly all of these are nullable,
 * so callers can report with whatever context they have.
 */
package com.library.zomato.ordering.location.tracking

import android.location.Location
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng

interface LocationTrackingEvents {

    /**
     * Unlike the other methods, this one takes a platform Location instead of a ZLatLng, along
     * with firstTimeLoaded and shouldIgnore flags that are passed through as given.
     */
    fun trackLocationUpdate(source: String?, location: Location?, firstTimeLoaded: Boolean, shouldIgnore: Boolean, contextSource: String?)
    fun trackLocationPermission(location: ZomatoLocation?,latLng: ZLatLng?,checkpoint: Int?,checkpointPosition: Int?,
                                source: String?,eventName: String?,screenName: String?,sessionId: String?,isPermitted: Boolean)
    fun trackLocationSearch(query: String?,latLng: ZLatLng?,source: String?,eventName: String?,screenName: String?,sessionId: String?)
    fun trackSearchResult(query: String?,isListingItem: Boolean,source: String?,latLng: ZLatLng?,location: ZomatoLocation?)
    fun trackLocationSelected(source: String?,address: UserAddress?,latLng: ZLatLng?,addressId: Int?,screenName: String?)
    fun trackPredictedLocation(eventName: String?,latLng: ZLatLng?,location: ZomatoLocation?,checkpoint: Int?,checkpointPosition: Int?,screenName: String?)
    fun trackCurrentLocation(eventName: String?,latLng: ZLatLng?,location: ZomatoLocation?,checkpoint: Int?,checkpointPosition: Int?,screenName: String?)
    fun trackLocationError(location: ZomatoLocation?,latLng: ZLatLng?,checkpoint: Int?,checkpointPosition: Int?,
                           errorMsg: String?,screenName: String?,sessionId: String?)
    fun trackLocationConfirmed(eventName: String?,latLng: ZLatLng?,source: String?,screenName: String?,sessionId: String?)
    /**
     * Here the address id is a String, while trackAddressEdited takes a non-null Int and
     * trackLocationSelected a nullable Int, so callers must convert it per method. extraParams
     * carries any additional key-value pairs.
     */
    fun trackAddressSaved(eventName: String?,latLng: ZLatLng?,location: ZomatoLocation?,checkpoint: Int?,checkpointPosition: Int?,
                          source: String?,screenName: String?,addressId: String?,shouldIgnore: Boolean,extraParams: Map<String, Any>?,sessionId: String?)
    fun trackAddressEdited(eventName: String?,source: String?,screenName: String?,latLng: ZLatLng?,location: ZomatoLocation?,
                           addressId: Int,sessionId: String?)
    fun trackAddressSubmit(location: ZomatoLocation?,latLng: ZLatLng?,checkpoint: Int?,checkpointPosition: Int?,
                           eventName: String?,source: String?,screenName: String?)
    fun trackOrderLocation(eventSource: String?,latLng: ZLatLng?,location: ZomatoLocation?,checkpoint: Int?,checkpointPosition: Int?,
                           screenName: String?,sessionId: String?,isIgnoredOrder: Boolean,shouldIgnore: Boolean)
    /**
     * Receives both the new coordinates and previousLatLng, so an implementer can report where the
     * location moved from as well as where it moved to.
     */
    fun trackLocationChanged(eventName: String?,latLng: ZLatLng?,location: ZomatoLocation?,checkpoint: Int?,checkpointPosition: Int?,
                             screenName: String?,previousLatLng: ZLatLng?,sessionId: String?)
    fun trackLocationFallback(location: ZomatoLocation?,latLng: ZLatLng?,checkpoint: Int?,checkpointPosition: Int?,
                              errorMsg: String?,screenName: String?,source: String?,sessionId: String?,shouldIgnore: Boolean)

}
