/*
 * Gathers the analytics calls of the confirm-location map screen behind one interface, so the
 * screen depends only on these signatures and an implementation decides how each event is sent.
 * Most calls share a leading context block of shown location, pin position and ids; the tag,
 * field, button, footer and fetch calls add their own details after it.
 */
package com.library.zomato.ordering.location.tracking

import android.location.Location
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.ZLatLng

/**
 * Tracking calls of the confirm-location (map) screen. Most calls carry the shown location, the
 * pin position, the saved address id, the map-config location id, the session id and the screen
 * mode name, so one tracker instance can serve every screen mode.
 */
interface ConfirmLocationTracker {
    /**
     * The only call with no screen mode or address ids; it takes the raw device Location rather
     * than a ZLatLng, plus the search query.
     */
    fun trackMapScreenOpened(sessionId: String, deviceLocation: Location?, isConfirmedByUser: Boolean, usesDeviceLocation: Boolean, searchQuery: String)
    fun trackAddressTagClicked(location: ZomatoLocation?, latLng: ZLatLng?, addressId: Int?, mapLocationId: Int?, sessionId: String, screenMode: String, tagId: String, tagTitle: String, isSelected: Boolean)
    fun trackAddressTagUpdated(location: ZomatoLocation?, latLng: ZLatLng?, addressId: Int?, mapLocationId: Int?, sessionId: String, screenMode: String, tagId: String)
    /**
     * The event name is passed in, so this covers screen events that have no dedicated method.
     */
    fun trackEvent(location: ZomatoLocation?, latLng: ZLatLng?, addressId: Int?, mapLocationId: Int?, event: String, sessionId: String, screenMode: String)
    fun trackCurrentLocationClicked(sessionId: String, latLng: ZLatLng?, location: ZomatoLocation?, addressId: Int?, mapLocationId: Int?, screenMode: String)
    /**
     * Carries no shown location or address ids; errorCode, message and pendingAction may each be
     * null.
     */
    fun trackLocationFetchFailed(sessionId: String, latLng: ZLatLng?, errorCode: String?, message: String?, screenMode: String, pendingAction: String?)
    fun trackAddressFieldEdited(location: ZomatoLocation?, latLng: ZLatLng?, addressId: Int?, mapLocationId: Int?, sessionId: String, screenMode: String, field: String, text: String, isVisible: Boolean)
    /**
     * isActionDisabled is an Int here, unlike the Boolean flags the other calls take.
     */
    fun trackMapFooterViewed(footerType: String, footerText: String, sessionId: String, latLng: ZLatLng?, location: ZomatoLocation?, isActionDisabled: Int, screenMode: String)
    fun trackHeaderClicked(sessionId: String, latLng: ZLatLng?, location: ZomatoLocation?, addressId: Int?, mapLocationId: Int?, screenMode: String)
    fun trackButtonClicked(sessionId: String, latLng: ZLatLng?, location: ZomatoLocation?, addressId: Int?, mapLocationId: Int?, screenMode: String, button: String, placeId: String, isEnabled: Boolean, extra: String?, searchQuery: String)
    /**
     * Takes both the pin position before the drag, which may be null, and the new non-null one.
     */
    fun trackMapDragged(sessionId: String, previousLatLng: ZLatLng?, location: ZomatoLocation?, addressId: Int?, mapLocationId: Int?, screenMode: String, latLng: ZLatLng, placeId: String)
    /**
     * Unlike most calls, latLng is non-null here; pendingAction may be null.
     */
    fun trackLocationFetched(sessionId: String, latLng: ZLatLng, location: ZomatoLocation?, addressId: Int?, mapLocationId: Int?, screenMode: String, pendingAction: String?, applyToMarker: Boolean, searchOnMapEnabled: Boolean)
}
