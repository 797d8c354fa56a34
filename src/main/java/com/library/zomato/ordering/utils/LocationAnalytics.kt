/*
 * Builds analytics events about location, address, prompt, search, tipping, menu and rating
 * actions, and sends each one to JumboLogger as soon as it is built. Most location events start
 * from createBaseEvent, which records whether location services are on, whether permission is
 * granted and the stored coordinates. createPlaceEvent adds the current place and location fields
 * on top of that. Other events start from a bare TrackingEvent or CustomEventMetric.newBuilder()
 * and carry only the fields they set. The two rating prompt events go through logEventWithUrl with
 * the fixed value "Rating Prompt" instead of logEvent.
 */
package com.library.zomato.ordering.utils

import android.text.TextUtils
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.jumbo2.tables.CustomEventMetric
import com.library.zomato.jumbo2.tables.CustomEventMetric.TrackingEvent
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.LocationSession
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.zomato.commons.helpers.SharedPrefs

object LocationAnalytics {

    var source: String? = null

    @JvmStatic
    fun createBaseEvent() = TrackingEvent().apply {
        label = if (LocationController.LocationHelper.isLocationEnabled()) "1" else "0"
        metaData = if (LocationController.LocationHelper.hasLocationPermission()) "1" else "0"
        labelDetail = getLatLngParam()
    }

    @JvmStatic
    fun createPlaceEvent(): TrackingEvent {
        val place = LocationController.LocationHelper.place
        val location = LocationController.LocationHelper.location

        return createBaseEvent().apply {
            extra2 = if (place != null) place.placeId else ""
            extra = if (place != null) place.placeType else ""

            setTrackingParameter(7, if (place != null) place.placeCellId else "")
            setTrackingParameter(8, LocationController.LocationHelper.addressId.toString())
            setTrackingParameter(9, if (location != null) location.locationId.toString() else "")
            setTrackingParameter(10, if (location != null) location.entityId.toString() else "")
            setTrackingParameter(11, if (location != null) location.entityType else "")
            setTrackingParameter(12, if (place != null) (if (place.isO2Serviceablity) "1" else "0") else null)
        }
    }

    /**
     * Reads the stored latitude and longitude strings; if either is empty the result is empty,
     * otherwise it is the latitude string directly followed by the longitude string.
     */
    fun getLatLngParam(): String {
        val latitude = SharedPrefs.getString("lat1", "")
        val longitude = SharedPrefs.getString("lon1", "")

        return if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ""
        } else "$latitude$longitude"
    }

    @JvmStatic
    fun trackSavedLocationDelete(location: ZomatoLocation, source: String, extra: String) {
        // Prefers a non-zero locationId and falls back to addressId, so a locationId of 0 or null
        // with an addressId of 42 gives 42.
        val id = location.locationId?.takeIf { it != 0 } ?: location.addressId
        val place = location.place

        val event = createBaseEvent().apply {
            // A zero addressId marks a saved location rather than a saved address, and that choice
            // picks the event name.
            action =
                if (location.addressId == 0) "SavedLocationDeleteTapped" else "SavedAddressDeleteTapped"
            newLabel = source
            extra2 = if (place != null) place.placeId else ""
            // The target is written as this.extra because the bare name extra refers to the
            // function parameter, which goes into slot 12 below.
            this.extra = if (place != null) place.placeType else ""

            // Here slot 8 holds serviceability and slot 12 holds the caller's extra, unlike
            // createPlaceEvent, which puts addressId in 8 and serviceability in 12.
            setTrackingParameter(7, if (place != null) place.placeCellId else "")
            setTrackingParameter(8, if (place != null) (if (place.isO2Serviceablity) "1" else "0") else null)

            setTrackingParameter(9, id.toString())
            setTrackingParameter(10, location.entityId.toString())
            setTrackingParameter(11, location.entityType)

            setTrackingParameter(12, extra)
        }
        JumboLogger.logEvent(event.build())
    }

    @JvmStatic
    fun trackSavedLocationEdit(location: ZomatoLocation, source: String, extra: String) {
        // Uses the same id choice and field layout as trackSavedLocationDelete; only the event
        // names differ.
        val id = location.locationId?.takeIf { it != 0 } ?: location.addressId
        val place = location.place
        val event = createBaseEvent().apply {
            action =
                if (location.addressId == 0) "SavedLocationEditTapped" else "SavedAddressEditTapped"
            newLabel = source
            extra2 = if (place != null) place.placeId else ""
            this.extra = if (place != null) place.placeType else ""

            setTrackingParameter(7, if (place != null) place.placeCellId else "")
            setTrackingParameter(8, if (place != null) (if (place.isO2Serviceablity) "1" else "0") else null)
            setTrackingParameter(9, id.toString())
            setTrackingParameter(10, location.entityId.toString())
            setTrackingParameter(11, location.entityType)

            setTrackingParameter(12, extra)
        }
        JumboLogger.logEvent(event.build())
    }

    @JvmStatic
    fun trackNewUserAddAddressTapped(source: String) {
        val event = createBaseEvent().apply {
            action = "LocationNewUserAddAddressTapped"
            newLabel = LocationSession.sessionId
            extra2 = source
        }
        JumboLogger.logEvent(event.build())
    }

    fun trackDeviceLocationFetched(status: String, error: String, data: String) {
        // Starts from a bare event, so none of the base location fields are attached, and the
        // caller's strings go in unchanged.
        val event = TrackingEvent().apply {
            action = "DeviceLocationFetcherEvent"
            label = status
            metaData = error
            labelDetail = data
        }.build()
        JumboLogger.logEvent(event)
    }

    fun trackTimeoutHandled(status: String) {
        val event = CustomEventMetric.newBuilder().apply { action = "timeout_handled"
            label = status
        }.build()
        JumboLogger.logEvent(event)
    }

    fun trackLocationHomePromptTapped(pickupMode: String, source: String, placeUid: String, prefTag: String) {
        // Slot 7 takes the place uid and slot 8 the preference tag; the impression event below
        // uses the same layout without the tag.
        val event = createBaseEvent().apply {
            action = "LocationHomePromptTapped"
            newLabel = LocationSession.sessionId
            extra2 = pickupMode
            extra = source
            setTrackingParameter(7, placeUid)
            setTrackingParameter(8, prefTag)
        }
        JumboLogger.logEvent(event.build())
    }

    /**
     * A tap on a location prompt's button when the button carries no tracking data of its own:
     * buttonType is 1 for the primary button and 0 for the secondary one, promptType the prompt's
     * type.
     */
    fun trackPromptAction(buttonType: Int, promptType: String) {
        val event = createBaseEvent().apply {
            // No event name: nothing in the code names this prompt-level event.
            newLabel = LocationSession.sessionId
            extra2 = buttonType.toString()
            extra = promptType
        }
        JumboLogger.logEvent(event.build())
    }

    fun trackLocationHomePromptImpression(pickupMode: String, source: String, placeUid: String) {
        val event = createBaseEvent().apply {
            action = "LocationHomePromptImpression"
            newLabel = LocationSession.sessionId
            extra2 = pickupMode
            extra = source
            setTrackingParameter(7, placeUid)
        }
        JumboLogger.logEvent(event.build())
    }

    fun trackRunnrTipAmountTapped(tipSource: String?, snappedTipAmount: Double, isOutOfRangeWarningShown: Boolean, isPerDeliverySelected: Boolean, crystalDeliveryCharge: Double, isPerItemDel: Boolean) {
        // Numbers and flags are sent through toString, so a snapped tip of 20 becomes "20.0" and
        // true becomes "true"; newLabel is always "Crystal".
        val event = TrackingEvent().apply {
            action = "O2RunnrTipAmountTapped"
            metaData = tipSource
            labelDetail = snappedTipAmount.toString()
            newLabel = "Crystal"
            extra2 = isOutOfRangeWarningShown.toString()
            extra = isPerDeliverySelected.toString()
            setTrackingParameter(7, crystalDeliveryCharge.toString())
            setTrackingParameter(8, isPerItemDel.toString())
        }.build()
        JumboLogger.logEvent(event)
    }

    fun trackO2MenuPorTapped(isO2Tab: Boolean, action: String, source: String, resId: String, pageName: String) {
        val event = CustomEventMetric.newBuilder().apply {
            // The parameter named action shadows the builder's property inside apply, so
            // this.action sets the event name while label = action copies the caller's value.
            this.action = "O2MenuPORTapped"
            label = action
            metaData = source
            labelDetail = resId
            newLabel = pageName
            extra2 = if (isO2Tab) "true" else "false"
        }.build()
        JumboLogger.logEvent(event)
    }

    fun trackJumboMenuHeroImpression(id: String, type: String) {
        val event = TrackingEvent().apply {
            action = "JumboEnameO2MenuHeroItemImpression"
            label = id
            metaData = type
        }.build()
        JumboLogger.logEvent(event)
    }

    fun trackMicTapped(searchType: String, resId: String) {
        // This is a bare event with label fixed to "search", as in trackVoiceSearch.
        val event = TrackingEvent().apply {
            label = "search"
            metaData = searchType
            labelDetail=resId
            action="MicTapped"
        }.build()
        JumboLogger.logEvent(event)
    }

    /** The recognised text of a voice search, with the device language it was spoken in. */
    fun trackVoiceSearch(language: String, query: String) {
        val event = TrackingEvent().apply {
            label = "search"
            metaData = language
            labelDetail = query
            action = "VoiceSearchResult"
        }.build()
        JumboLogger.logEvent(event)
    }

    fun trackAppLaunchLocation(isSystemLocationEnabled: Boolean) {
        // The reset runs before sessionId is read below, so newLabel carries whatever id the reset
        // leaves.
        LocationSession.resetSessionId()

        // The stored timestamp defaults to "0"; a value that is not a whole number makes toLong
        // throw NumberFormatException, and then no event is logged.
        val timestamp = SharedPrefs.getString("timestamp", "0")
        val sessionIdLong = timestamp.toLong()

        val event = createPlaceEvent().apply {
            action = "AppLaunchLocation"
            newLabel = LocationSession.sessionId
            // Sets slot 12 again after createPlaceEvent filled it with serviceability; here it
            // carries the system location flag.
            setTrackingParameter(12, if (isSystemLocationEnabled) "1" else "0")
            setTrackingParameter(13, sessionIdLong.toString())
        }
        JumboLogger.logEvent(event.build())
    }

    fun trackSharedAddressSave(
        pickupMode: String,
        source: String,
        address: String,
        addressId: String,
    ) {
        // The address text and its id go into slots 7 and 8, next to the base location fields.
        val event = createBaseEvent().apply {
            action = "SharedAddressSaveTapped"
            newLabel = LocationSession.sessionId
            extra2 = pickupMode
            extra = source
            setTrackingParameter(7, address)
            setTrackingParameter(8, addressId)
        }
        JumboLogger.logEvent(event.build())
    }

    @JvmStatic
    fun trackShareAddressResult(address: String, addressId: String?, status: String?) {
        // addressId and status may be null and are passed through as they are.
        val event = createBaseEvent().apply {
            action = "ShareAddressTappedResult"
            newLabel = LocationSession.sessionId
            extra2 = address
            extra = addressId
            setTrackingParameter(7, status)
        }
        JumboLogger.logEvent(event.build())
    }

    fun trackHomeSetPreciseLocationImpression(tag: String?) {
        // Here newLabel carries the caller's tag, and the session id moves to slot 13.
        val event = createPlaceEvent().apply {
            action = "HomeSetPreciseLocationImpression"
            newLabel = tag
            setTrackingParameter(13, LocationSession.sessionId)
        }

        JumboLogger.logEvent(event.build())
    }

    fun trackHomeSetPreciseLocationClick(pickupModeId: Int, tag: String?) {
        val event = createPlaceEvent().apply {
            action = "HomeSetPreciseLocationActionClicked"
            newLabel = tag
            // Slot 12, which createPlaceEvent set to serviceability, is set again to the pickup
            // mode id.
            setTrackingParameter(12, pickupModeId.toString())
            setTrackingParameter(13, LocationSession.sessionId)

        }

        JumboLogger.logEvent(event.build())
    }

    fun trackHomeLocationRequest(
        deviceLevelSystemLocationAccessType: String,
        lastSystemLocation: String,
        source: String,
        address: String,
        isLocationLevelPrefLocationEnabled: String,
        stateMapping: String,
    ) {
        // Slots 12 to 17 carry the caller's strings; slot 12 is set again after createPlaceEvent
        // filled it with serviceability.
        val event = createPlaceEvent().apply {
            action = "HomeLocationRequest"
            newLabel = LocationSession.sessionId
            setTrackingParameter(12, source)
            setTrackingParameter(13, deviceLevelSystemLocationAccessType)
            setTrackingParameter(14, lastSystemLocation)
            setTrackingParameter(15, address)
            setTrackingParameter(16, isLocationLevelPrefLocationEnabled)
            setTrackingParameter(17, stateMapping)
        }
        JumboLogger.logEvent(event.build())
    }

    @JvmStatic
    fun trackTwoStepRatingFirstPrompt(placement: String, wasPositive: Boolean) {
        val event = CustomEventMetric.newBuilder().apply {
            action = "TwoStepRatingPrompt"
            label = "First Prompt"
            // A negative answer is sent as an empty string rather than as a distinct value.
            metaData = if (wasPositive) "YES" else ""
            labelDetail = placement
        }
        JumboLogger.logEventWithUrl(event.build(), "Rating Prompt")
    }

    @JvmStatic
    fun trackTwoStepRatingSecondPrompt(placement: String, wasPositive: Boolean, isFeedbackSubmitted: Boolean) {
        val event = CustomEventMetric.newBuilder().apply {
            action = "TwoStepRatingPrompt"
            label = "Second Prompt"
            metaData = if (wasPositive) "YES" else ""
            // isFeedbackSubmitted true gives "Feedback Prompt" and false gives "App Store Prompt";
            // placement goes in extra2 here instead of labelDetail as in the first prompt.
            newLabel = if (isFeedbackSubmitted) "Feedback Prompt" else "App Store Prompt"
            extra2 = placement
        }
        JumboLogger.logEventWithUrl(event.build(), "Rating Prompt")
    }
}
