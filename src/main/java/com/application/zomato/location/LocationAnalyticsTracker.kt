/*
 * Turns location-screen and location-search callbacks into analytics events, one new builder per
 * call, so no event data carries over between calls. The methods fall into two groups. The
 * screen-level methods fill the builder themselves. The general tracking methods at the end turn
 * nullable strings into empty ones and forward their arguments to a screen-level method, dropping
 * the event when a required non-null value is missing. The only state shared between calls is the
 * companion flag that limits the app-launch address change event to the first call. The class
 * relies on no particular order of calls.
 */
package com.application.zomato.location

import android.location.Location
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.LocationSearchSource
import com.library.zomato.ordering.location.search.model.SearchQuery
import com.library.zomato.ordering.location.tracking.LocationTrackingListener
import com.library.zomato.ordering.utils.LocationAnalytics
import com.library.zomato.ordering.utils.OrderingUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.SharedPrefs
import unnamed.ViewBuilderUtils

/**
 * Implements LocationTrackingListener by turning each callback into one location analytics event:
 * a session id, two general string slots (latLng, in labelDetail, and placeId), then numbered params starting
 * at 7. The latLng and placeId slots often hold values that are not coordinates or place ids, so
 * read each method for what lands where. Events leave through one of four calls: submit(),
 * JumboLogger.log(build()), LocationHelpers.logJumboEvent with two more slot/value pairs, or
 * ViewBuilderUtils.updateTableItem with one more slot/value pair.
 */
class LocationAnalyticsTracker : LocationTrackingListener {
    companion object {
        // The app launch address change is logged only once per process
        @JvmField
        var appLaunchTracked = false
    }

    @JvmField val locationPageViewed = "LocationPageViewed"
    @JvmField val searchLocationClosedTapped = "SearchLocationClosedTapped"
    @JvmField val searchLocationSearchBarTapped = "SearchLocationSearchBarTapped"
    @JvmField val searchLocationSearchSuccess = "SearchLocationSearchSuccess"
    @JvmField val searchLocationSearchFailed = "SearchLocationSearchFailed"
    @JvmField val searchLocationPreLoadedResultsTapped = "SearchLocationPreLoadedResultsTapped"
    @JvmField val searchLocationSearchResultsTapped = "SearchLocationSearchResultsTapped"
    @JvmField val searchLocationCurrentLocationTapped = "SearchLocationCurrentLocationTapped"
    @JvmField val searchLocationCurrentLocationGpsStatus = "SearchLocationCurrentLocationGPSStatus"
    @JvmField val searchLocationAddAddressTapped = "SearchLocationAddAddressTapped"
    @JvmField val locationMapScreenApiSuccess = "LocationMapScreenAPISuccess"
    @JvmField val locationMapScreenApiFailed = "LocationMapScreenAPIFailed"
    @JvmField val locationMapScreenSelectorFieldTapped = "LocationMapScreenSelectorFieldTapped"
    @JvmField val locationMapScreenLocationTextFieldTap = "LocationMapScreenLocationTextFieldTap"
    @JvmField val locationMapScreenLocationFieldDidEndTyping = "LocationMapScreenLocationFieldDidEndTyping"
    @JvmField val locationMapScreenChangeLocationButtonTapped = "LocationMapScreenChangeLocationButtonTapped"
    @JvmField val locationMapScreenSearchBarTapped = "LocationMapScreenSearchBarTapped"
    @JvmField val locationMapScreenNickNameSelected = "LocationMapScreenNickNameSelected"
    @JvmField val locationMapScreenNextTapped = "LocationMapScreenNextTapped"
    @JvmField val locationMapScreenPinMoved = "LocationMapScreenPinMoved"
    @JvmField val locationAddAddressApiSuccess = "LocationAddAddressAPISuccess"
    @JvmField val locationAddAddressApiFailed = "LocationAddAddressAPIFailed"
    @JvmField val locationGeocodePromptShown = "LocationGeocodePromptShown"
    @JvmField val locationGeocodePromptTapped = "LocationGeocodePromptTapped"
    @JvmField val locationOnAddAddressEvent = "LocationOnAddAddressEvent"
    @JvmField val locationMapPagePromptImpression = "LocationMapPagePromptImpression"
    @JvmField val appLaunchAddressChange = "AppLaunchAddressChange"
    /**
     * These two are not event names but values for the flow slot. addressSearchFlow is used when
     * the enable_address_search_flow preference is true and mapFlow otherwise; the preference
     * defaults to false, so an unset preference gives map_flow.
     */
    @JvmField val addressSearchFlow = "address_search_flow"
    @JvmField val mapFlow = "map_flow"

    /**
     * Logs LocationOnAddAddressEvent. Here labelDetail and placeId hold the two booleans rather
     * than coordinates and a place id. The raw Location goes to slot 7 as
     * latitude,longitude,accuracy, for example 12.9,77.6,15.0, or as an empty string when latLng
     * is null. pinLocation goes to slot 8.
     */
    override fun trackMapScreenOpened(sessionId: String, latLng: Location?, automatic: Boolean, locationPermissionChanged: Boolean, pinLocation: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationOnAddAddressEvent
            this.sessionId = sessionId
            labelDetail = CommonExtensions.booleanToString(automatic)
            placeId = CommonExtensions.booleanToString(locationPermissionChanged)
        }
        LocationHelpers.logJumboEvent(locationBuilder, 7, latLng?.run { "$latitude,$longitude,$accuracy" } ?: "", 8, pinLocation)
    }

    /**
     * Logs the selector-field tap using the place and entity data of userDisplayPreferenceModel.
     * Every part of it is read through safe calls, so a null model still produces an event. The
     * address-search-flow flag is not set in the builder; it is passed to updateTableItem as slot
     * 17, with "1" or "0".
     */
    override fun trackAddressTagClicked(userDisplayPreferenceModel: ZomatoLocation?, latLng: ZLatLng?, index: Int?, offset: Int?, sessionId: String, entityType: String, identifier: String, text: String, isFromAddressSearchFlow: Boolean) {

        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenSelectorFieldTapped
            this.sessionId = sessionId
            labelDetail = latLng?.run { "$latitude,$longitude" } ?: ""
            placeId = CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(userDisplayPreferenceModel?.place?.isO2Serviceablity))
            // With the safe call, a null index or offset is sent as null, not as the text "null".
            setParam(10, index?.toString())
            setParam(11, offset?.toString())
            setParam(12, userDisplayPreferenceModel?.entityId?.toString())
            setParam(13, userDisplayPreferenceModel?.entityType)
            setParam(14, entityType)
            setParam(15, identifier)
            setParam(16, text)
        }
        ViewBuilderUtils.updateTableItem(locationBuilder, 17, if (isFromAddressSearchFlow) "1" else "0")
    }

    /**
     * Logs the map-screen API failure. The entityType argument fills the placeId slot, resultType
     * fills slot 7, and the placeId argument and poiId go to slots 8 and 9 through logJumboEvent.
     * this.placeId is needed because the placeId parameter shadows the builder property.
     */
    override fun trackLocationFetchFailed(sessionId: String, latLng: ZLatLng?, entityType: String?, resultType: String?, poiId: String, placeId: String?) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenApiFailed
            this.sessionId = sessionId
            labelDetail = latLng?.run { "$latitude,$longitude" } ?: ""
            this.placeId = entityType
            setParam(7, resultType)
        }
        LocationHelpers.logJumboEvent(locationBuilder, 8, placeId, 9, poiId)
    }

    /**
     * Logs either a tap on the geocode prompt or an impression of it, depending on enteredValue.
     * "click" gives LocationGeocodePromptTapped and "impression" gives LocationGeocodePromptShown.
     * Any other value, null included, leaves eventName empty, and the event is still submitted.
     */
    override fun trackSearchResult(
        enteredValue: String?,
        isQrCustomerAddress: Boolean,
        sessionId: String?,
        dropLatLng: ZLatLng?,
        currentlyDisplayedAddress: ZomatoLocation?,
    ) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = when (enteredValue) {
                "click" -> locationGeocodePromptTapped
                "impression" -> locationGeocodePromptShown
                else -> ""
            }
            this.sessionId = sessionId
            // This template prints each null part, unlike the ?: "" form used elsewhere, so a null
            // dropLatLng gives the text "null,null".
            labelDetail = "${dropLatLng?.latitude},${dropLatLng?.longitude}"
            placeId = CommonExtensions.orEmpty(currentlyDisplayedAddress?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(currentlyDisplayedAddress?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(currentlyDisplayedAddress?.place?.placeCellId))
            // QR customer addresses are marked "1" and all others "0".
            setParam(9, if (isQrCustomerAddress) "1" else "0")
        }
        locationBuilder.submit()
    }

    /**
     * Logs the add-address API success from the saved UserAddress. Slots 10 to 14 and 16 call
     * toString on values that may be null, which in Kotlin gives the text "null" rather than a
     * missing value. For example, a null address puts "null" in slot 10, while slots 7 and 8 go
     * through orEmpty.
     */
    override fun trackLocationSelected(sessionId: String?, address: UserAddress?, dropLatLng: ZLatLng?, addressId: Int?, source: String?) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationAddAddressApiSuccess
            this.sessionId = sessionId
            labelDetail = "${dropLatLng?.latitude},${dropLatLng?.longitude}"
            placeId = CommonExtensions.orEmpty(address?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(address?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(address?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(address?.place?.isO2Serviceablity))
            setParam(10, address?.id.toString())
            setParam(11, address?.entityId.toString())
            setParam(12, address?.entityType.toString())
            setParam(13, address?.latitude.toString())
            setParam(14, address?.longitude.toString())
            setParam(15, source)
            setParam(16, addressId.toString())
        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Logs the change-location button tap. Slots 7 to 12 follow the same layout as
     * trackAddressTagClicked, then the model's entityType and locationType are added as slots 13
     * and 14 through logJumboEvent.
     */
    override fun trackHeaderClicked(sessionId: String, latLng: ZLatLng?, userDisplayPreferenceModel: ZomatoLocation?, index: Int?, offset: Int?, locationType: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenChangeLocationButtonTapped
            this.sessionId = sessionId
            labelDetail = latLng?.run { "$latitude,$longitude" } ?: ""
            placeId = CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(userDisplayPreferenceModel?.place?.isO2Serviceablity))
            setParam(10, index?.toString())
            setParam(11, offset?.toString())
            setParam(12, userDisplayPreferenceModel?.entityId?.toString())
        }
        LocationHelpers.logJumboEvent(locationBuilder, 13, userDisplayPreferenceModel?.entityType, 14, locationType)
    }

    /**
     * Logs a tapped search result. labelDetail carries entityUrl and placeId carries the query
     * text; the picked location's own place id is in slot 8.
     */
    override fun trackSearchResultSelected(
        userPickedLocation: ZomatoLocation,
        query: String,
        mapRelocationCount: Int,
        totalSearchCount: Int,
        sessionId: String,
        entityUrl: String,
    ) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = searchLocationSearchResultsTapped
            this.sessionId = sessionId
            labelDetail = entityUrl
            placeId = query
            setParam(7, mapRelocationCount.toString())
            setParam(8, CommonExtensions.orEmpty(userPickedLocation.place?.placeId))
            setParam(9, CommonExtensions.orEmpty(userPickedLocation.place?.placeType))
            setParam(10, CommonExtensions.orEmpty(userPickedLocation.place?.placeCellId))
            // Slot 11 records only whether the picked location has coordinates, as "true" or
            // "false". The coordinates themselves go in slot 16, which is empty when there are
            // none.
            setParam(11, (userPickedLocation.latLng != null).toString())
            setParam(12, userPickedLocation.entityId.toString())
            setParam(13, userPickedLocation.entityType)
            setParam(14, totalSearchCount.toString())
            setParam(15, userPickedLocation.locationType)
            setParam(16, userPickedLocation.latLng?.run { "${latitude},${longitude}" } ?: "")
            // Title and subtitle share one slot, joined by ";;", as in "Title;;Subtitle". A null
            // part is printed as "null" by the template.
            setParam(17, "${userPickedLocation.displayTitle};;${userPickedLocation.displaySubtitle}")

        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Logs the tap on current location. Only slots 14 and 19 are set, and slots 7 to 13 stay
     * unset. Slot 19 is the fine-location permission state read at the moment of the call, not a
     * value passed in.
     */
    override fun trackDetectLocationClicked(sessionId: String, query: String, entityType: String, text: String?) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = searchLocationCurrentLocationTapped
            this.sessionId = sessionId
            labelDetail = query
            this.placeId = text
            setParam(14, entityType)
            setParam(19, CommonExtensions.booleanToString(LocationController.isFineLocationGranted()))
        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Despite its name, this method logs LocationMapScreenSearchBarTapped. Its layout matches
     * trackHeaderClicked, with rowIndex in slot 11 and resultType in slot 14.
     */
    override fun trackCurrentLocationClicked(sessionId: String, latLng: ZLatLng?, userDisplayPreferenceModel: ZomatoLocation?, index: Int?, rowIndex: Int?, resultType: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenSearchBarTapped
            this.sessionId = sessionId
            labelDetail = latLng?.run { "$latitude,$longitude" } ?: ""
            placeId = CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(userDisplayPreferenceModel?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(userDisplayPreferenceModel?.place?.isO2Serviceablity))
            setParam(10, index?.toString())
            setParam(11, rowIndex?.toString())
            setParam(12, userDisplayPreferenceModel?.entityId?.toString())
        }
        LocationHelpers.logJumboEvent(locationBuilder, 13, userDisplayPreferenceModel?.entityType, 14, resultType)
    }

    /**
     * Logs the search-bar tap with poiId in labelDetail and the place text in placeId. Slots 7 to
     * 13 stay unset, and locationType goes straight to slot 14.
     */
    override fun trackSearchBarClicked(place: String, sessionId: String, poiId: String, locationType: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent()
            .apply {
                eventName = searchLocationSearchBarTapped
                this.sessionId = sessionId
                labelDetail = poiId
                placeId = place

            }
        ViewBuilderUtils.updateTableItem(locationBuilder, 14, locationType)
    }

    /**
     * Logs the nickname selection. The two Int arguments go to slots 10 and 11 as text, or as null
     * when absent. addressId and addressLegacyV2 are added as slots 14 and 15.
     */
    override fun trackAddressTagUpdated(
        displayLocation: ZomatoLocation?,
        userEnteredLatLng: ZLatLng?,
        colorResId: Int?,
        colorResId1: Int?,
        sessionId: String,
        addressId: String,
        addressLegacyV2: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenNickNameSelected
            this.sessionId = sessionId
            labelDetail = userEnteredLatLng?.run { "$latitude,$longitude" } ?: ""
            placeId = CommonExtensions.orEmpty(displayLocation?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(displayLocation?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(displayLocation?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(displayLocation?.place?.isO2Serviceablity))
            setParam(10, colorResId?.toString())
            setParam(11, colorResId1?.toString())
            setParam(12, displayLocation?.entityId?.toString())
            setParam(13, displayLocation?.entityType)
        }
        LocationHelpers.logJumboEvent(locationBuilder, 14, addressId, 15, addressLegacyV2)
    }

    /**
     * Logs the add-address tap with only the source, in slot 14. Slot 19 is negated here: it reads
     * "true" when fine location is not granted, the opposite sense of slot 19 in
     * trackDetectLocationClicked and trackLocationSource.
     */
    override fun trackAddAddressClicked(sessionId: String, source: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = searchLocationAddAddressTapped
            this.sessionId = sessionId
            setParam(14, source)
            setParam(19, (!LocationController.isFineLocationGranted()).toString())
        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Logs LocationAddAddressAPIFailed, whatever the method name suggests. A null latLng prints
     * "null,null" in labelDetail. locationTag and entityType become slots 7 and 8, and
     * this.placeId avoids the shadowing parameter.
     */
    override fun trackLocationConfirmed(
        sessionId: String?,
        latLng: ZLatLng?,
        entityType: String?,
        placeId: String?,
        locationTag: String?) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationAddAddressApiFailed
            this.sessionId = sessionId
            labelDetail = "${latLng?.latitude},${latLng?.longitude}"
            this.placeId = placeId
        }
        LocationHelpers.logJumboEvent(locationBuilder, 7, locationTag, 8, entityType)
    }

    /**
     * Logs SearchLocationClosedTapped with searchId in labelDetail, the query in placeId and the
     * index in slot 7; for example, index 3 is sent as "3".
     */
    override fun trackSearchResultsShown(index: Int, sessionId: String, searchId: String, query: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = searchLocationClosedTapped
            this.sessionId = sessionId
            labelDetail = searchId
            placeId = query
            setParam(7, index.toString())
        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Logs a tapped preloaded result. Slots 13 and 15 are left unset, slot 14 holds source, and
     * slot 16 holds the poiId as text.
     */
    override fun trackSuggestionSelected(
        location: ZomatoLocation,
        resultType: String,
        position: Int,
        sessionId: String,
        searchId: String,
        isServiceable: Boolean?,
        source: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = searchLocationPreLoadedResultsTapped
            this.sessionId = sessionId
            labelDetail = searchId
            placeId = CommonExtensions.orEmpty(location.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(location.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(location.addressId.toString()))
            setParam(9, CommonExtensions.orEmpty(location.locationId.toString()))
            setParam(10, CommonExtensions.booleanToString(isServiceable))
            setParam(11, resultType)
            setParam(12, position.toString())
            setParam(14, source)
            setParam(16, location.poiId.toString())
        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Passes the delete straight to LocationAnalytics.trackSavedLocationDelete; no builder is made
     * here.
     */
    override fun trackDeleteAddressClicked(location: ZomatoLocation, sessionId: String, source: String) {
        LocationAnalytics.trackSavedLocationDelete(location, sessionId, source)
    }

    /**
     * Logs the Next tap, the widest event in the class. Place and entity data fill slots 7 to 13,
     * caller context fills 14 to 18, the flow label goes in 20 and extras in 21. Slot 19 is not
     * set.
     */
    override fun trackButtonClicked(
        sessionId: String,
        latLng: ZLatLng?,
        location: ZomatoLocation?,
        index: Int?,
        offset: Int?,
        switchSource: String,
        addressTag: String,
        entryLocationPlaceId: String,
        isFromAddressSearchFlow: Boolean,
        extras: String?,
        entryPoint: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenNextTapped
            this.sessionId = sessionId
            labelDetail = latLng?.run { "$latitude,$longitude" } ?: ""
            placeId = CommonExtensions.orEmpty(location?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(location?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(location?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(location?.place?.isO2Serviceablity))
            setParam(10, index?.toString())
            setParam(11, offset?.toString())
            setParam(12, location?.entityId?.toString())
            setParam(13, location?.entityType)
            setParam(14, switchSource)
            setParam(15, addressTag)
            setParam(16, entryLocationPlaceId)
            setParam(17, if (isFromAddressSearchFlow) "1" else "0")
            setParam(18, entryPoint)
            // The preference is read on every call, so the flow label always follows its current
            // value.
            setParam(20, if (SharedPrefs.getBoolean("enable_address_search_flow", false)) addressSearchFlow else mapFlow)
            // The extras are logged as a single string in slot 21.
            setParam(21, extras)
        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Logs the page view with entryPoint in slot 13, source?.source in slot 14 (null when no
     * source is given) and the fine-location permission state in slot 19. labelDetail and placeId
     * are not set.
     */
    override fun trackLocationSource(sessionId: String, entryPoint: String, source: LocationSearchSource?) {
        // This is the only place event in this class (place fields fill slots 7 to 12); every
        // other method starts from createBaseEvent.
        val locationBuilder = LocationAnalytics.createPlaceEvent().apply {
            eventName = locationPageViewed
            this.sessionId = sessionId
            setParam(13, entryPoint)
            setParam(14, source?.source)
            setParam(19, CommonExtensions.booleanToString(LocationController.isFineLocationGranted()))
        }
        JumboLogger.log(locationBuilder.build())
    }

    /**
     * Passes the edit to LocationAnalytics.trackSavedLocationEdit in the same way that
     * trackDeleteAddressClicked passes deletes.
     */
    override fun trackEditAddressClicked(location: ZomatoLocation, sessionId: String, source: String) {
        LocationAnalytics.trackSavedLocationEdit(location, sessionId, source)
    }

    /**
     * Logs a map-page prompt impression and sends it with submit(). Here source and position take
     * slots 9 and 10, ahead of promptType and text in 11 and 12, so slot 9 does not hold the
     * serviceability flag that the other map events put there. A null latLng prints "null,null".
     */
    override fun trackMapFooterViewed(
        promptType: String,
        text: String,
        sessionId: String,
        latLng: ZLatLng?,
        location: ZomatoLocation?,
        position: Int,
        source: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapPagePromptImpression
            this.sessionId = sessionId
            labelDetail = "${latLng?.latitude},${latLng?.longitude}"
            placeId = CommonExtensions.orEmpty(location?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(location?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(location?.place?.placeCellId))
            setParam(9, source)
            setParam(10, position.toString())
            setParam(11, promptType)
            setParam(12, text)
        }
        locationBuilder.submit()
    }

    /**
     * Logs an event whose name the caller supplies. The ZLatLng parameter placeId fills
     * labelDetail as latitude,longitude, while the builder's placeId gets the location's place id;
     * this.placeId keeps the two apart.
     */
    override fun trackEvent(
        location: ZomatoLocation?,
        placeId: ZLatLng?,
        colorResId: Int?,
        colorResId1: Int?,
        event: String,
        sessionId: String,
        switchSource: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = event
            this.sessionId = sessionId
            labelDetail = placeId?.run { "$latitude,$longitude" } ?: ""
            this.placeId = CommonExtensions.orEmpty(location?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(location?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(location?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(location?.place?.isO2Serviceablity))
            setParam(10, colorResId?.toString())
            setParam(11, colorResId1?.toString())
            setParam(12, location?.entityId?.toString())
            setParam(13, location?.entityType)
            setParam(14, switchSource)
        }

        // The flow label goes in slot 15 here, whereas trackButtonClicked puts it in slot 20 and
        // trackLocationFetched in slot 21.
        ViewBuilderUtils.updateTableItem(locationBuilder, 15, if (SharedPrefs.getBoolean("enable_address_search_flow", false)) addressSearchFlow else mapFlow)
    }

    /**
     * Logs the GPS-status event with only a search id. placeId and slots 7 and 8 are set
     * explicitly to empty strings rather than left unset.
     */
    override fun trackLocationAccessDenied(sessionId: String, searchId: String) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = searchLocationCurrentLocationGpsStatus
            this.sessionId = sessionId
            labelDetail = searchId
            placeId = ""
        }
        LocationHelpers.logJumboEvent(locationBuilder, 7, "", 8, "")
    }

    /**
     * Logs a successful map-screen fetch. Because latLng is non-null, labelDetail always holds a
     * coordinate pair. After the shared place layout come result context in 14 and 15, POI data in
     * 16 and 17, load flags in 18 and 19, pickup in 20 and the flow label in 21.
     */
    override fun trackLocationFetched(
        sessionId: String,
        latLng: ZLatLng,
        location: ZomatoLocation?,
        index: Int?,
        offset: Int?,
        resultType: String,
        source: String?,
        isInitialLoad: Boolean,
        isUserInitiated: Boolean) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenApiSuccess
            this.sessionId = sessionId
            labelDetail = "${latLng.latitude},${latLng.longitude}"
            placeId = CommonExtensions.orEmpty(location?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(location?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(location?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(location?.place?.isO2Serviceablity))
            setParam(10, index?.toString())
            setParam(11, offset?.toString())
            setParam(12, location?.entityId?.toString())
            setParam(13, location?.entityType)
            setParam(14, resultType)
            setParam(15, source)
            // A null location makes slot 16 the text "null". Slot 17 serialises the POI list with
            // the Gson instance from ZomatoNetworkHelper.
            setParam(16, location?.poiId.toString())
            setParam(17, ZomatoNetworkHelper.getGson().toJson(location?.pois))
            setParam(18, isInitialLoad.toString())
            setParam(19, isUserInitiated.toString())
            // The host is copied to a local so that the null check and the isPickupEnabled call
            // use the same value. Slot 20 reads "false" when there is no ordering host.
            val orderingHost = OrderingUtils.orderingHost
            setParam(20, (orderingHost != null && orderingHost.isPickupEnabled()).toString())
        }
        ViewBuilderUtils.updateTableItem(locationBuilder, 21, if (SharedPrefs.getBoolean("enable_address_search_flow", false)) addressSearchFlow else mapFlow)
    }

    /**
     * Logs AppLaunchAddressChange only on the first call in the process; any later call returns
     * without an event, whatever its values. The two Ints are sent as text in labelDetail and
     * placeId, so 2 and 5 become "2" and "5".
     */
    override fun trackLocationSelected(previousValue: Int, newValue: Int, sessionId: String) {
        if (!appLaunchTracked) {
            appLaunchTracked = true
            val locationBuilder = LocationAnalytics.createBaseEvent().apply {
                eventName = appLaunchAddressChange
                this.sessionId = sessionId
                labelDetail = previousValue.toString()
                placeId = newValue.toString()
            }
            JumboLogger.log(locationBuilder.build())
        }
    }

    /**
     * Logs a pin move. The ZomatoLocation parameter type supplies the place layout. latLng goes in
     * labelDetail and the non-null newLatLng in slot 15, so one event carries both coordinate
     * pairs. The POI list as Gson JSON and entryLocationPlaceId are added as slots 17 and 18.
     */
    override fun trackMapDragged(
        sessionId: String,
        latLng: ZLatLng?,
        type: ZomatoLocation?,
        colorResId: Int?,
        colorResId1: Int?,
        displayPlaceId: String,
        newLatLng: ZLatLng,
        entryLocationPlaceId: String,
    ) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = locationMapScreenPinMoved
            this.sessionId = sessionId
            labelDetail = latLng?.run { "$latitude,$longitude" } ?: ""
            placeId = CommonExtensions.orEmpty(type?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(type?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(type?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(type?.place?.isO2Serviceablity))
            setParam(10, colorResId?.toString())
            setParam(11, colorResId1?.toString())
            setParam(12, type?.entityId?.toString())
            setParam(13, type?.entityType)
            setParam(14, displayPlaceId)
            setParam(15, "${newLatLng.latitude},${newLatLng.longitude}")
            setParam(16, type?.poiId.toString())
        }
        LocationHelpers.logJumboEvent(locationBuilder, 17, ZomatoNetworkHelper.getGson().toJson(type?.pois), 18, entryLocationPlaceId)
    }

    /**
     * One method serves two events. isMapTextTap true gives LocationMapScreenLocationTextFieldTap
     * and false gives the DidEndTyping event. The slots are filled the same way in both cases,
     * with the field identifier and text added as slots 15 and 16.
     */
    override fun trackAddressFieldEdited(location: ZomatoLocation?, userEnteredLatLng: ZLatLng?, colorResId: Int?, colorResId1: Int?, sessionId: String, switchSource: String, textFieldIdentifier: String, text: String, isMapTextTap: Boolean) {
        val locationBuilder = LocationAnalytics.createBaseEvent().apply {
            eventName = if (isMapTextTap) {
                locationMapScreenLocationTextFieldTap
            } else {
                locationMapScreenLocationFieldDidEndTyping
            }
            this.sessionId = sessionId
            labelDetail = userEnteredLatLng?.run { "$latitude,$longitude" } ?: ""
            this.placeId = CommonExtensions.orEmpty(location?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(location?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(location?.place?.placeCellId))
            setParam(9, CommonExtensions.booleanToString(location?.place?.isO2Serviceablity))
            setParam(10, colorResId?.toString())
            setParam(11, colorResId1?.toString())
            setParam(12, location?.entityId?.toString())
            setParam(13, location?.entityType)
            setParam(14, switchSource)
        }
        LocationHelpers.logJumboEvent(locationBuilder, 15, textFieldIdentifier, 16, text)
    }

    /**
     * Chooses success or failure from result?.addressFlow: only true gives the success event,
     * while false, null or a null result all give the failure event. Both branches fill
     * labelDetail, placeId and slot 7 the same way. Success puts limit in slot 8; failure puts
     * entityTitle in 8 and entitySubtitle in 9.
     */
    override fun trackSearchResultClick(result: SearchQuery?, locationType: String?, sessionId: String?, enteredValue: String?) {

        if (result?.addressFlow == true) {
            val locationBuilder = LocationAnalytics.createBaseEvent().apply {
                eventName = searchLocationSearchSuccess
                this.sessionId = sessionId
                labelDetail = enteredValue
                this.placeId = result?.query
                setParam(7, locationType)
                setParam(8, result?.limit.toString())
            }
            JumboLogger.log(locationBuilder.build())
        } else {
            val locationBuilder = LocationAnalytics.createBaseEvent().apply {
                eventName = searchLocationSearchFailed
                this.sessionId = sessionId
                labelDetail = enteredValue
                this.placeId = result?.query
                setParam(7, locationType)
                setParam(8, result?.entityTitle)
            }
            ViewBuilderUtils.updateTableItem(locationBuilder, 9, result?.entitySubtitle)
        }
    }

    /*
     * The general LocationTrackingEvents / SearchTrackingEvents members below carry the same events as the screen
     * calls above (same argument order), so each hands its arguments on in order.
     */
    override fun trackLocationUpdate(source: String?, location: Location?, firstTimeLoaded: Boolean, shouldIgnore: Boolean, contextSource: String?) {
        // source becomes the session id, and the two booleans fill labelDetail and placeId of
        // LocationOnAddAddressEvent. The nullable strings are turned into empty ones first because
        // the target takes non-null Strings.
        trackMapScreenOpened(source.orEmpty(), location, firstTimeLoaded, shouldIgnore, contextSource.orEmpty())
    }

    override fun trackLocationPermission(location: ZomatoLocation?, latLng: ZLatLng?, checkpoint: Int?, checkpointPosition: Int?, source: String?, eventName: String?, screenName: String?, sessionId: String?, isPermitted: Boolean) {
        // Forwards to trackAddressFieldEdited, so isPermitted chooses the event: true gives the
        // text-field-tap event and false gives the end-of-typing one. source becomes the session
        // id.
        trackAddressFieldEdited(location, latLng, checkpoint, checkpointPosition, source.orEmpty(), eventName.orEmpty(), screenName.orEmpty(), sessionId.orEmpty(), isPermitted)
    }

    override fun trackLocationSearch(query: String?, latLng: ZLatLng?, source: String?, eventName: String?, screenName: String?, sessionId: String?) {
        // Forwards to trackLocationFetchFailed. query becomes the session id, screenName becomes
        // poiId in slot 9, and sessionId becomes that method's placeId argument, which goes to
        // slot 8.
        trackLocationFetchFailed(query.orEmpty(), latLng, source, eventName, screenName.orEmpty(), sessionId)
    }

    override fun trackPredictedLocation(eventName: String?, latLng: ZLatLng?, location: ZomatoLocation?, checkpoint: Int?, checkpointPosition: Int?, screenName: String?) {
        // Forwards to trackHeaderClicked. eventName becomes the session id and screenName goes to
        // slot 14.
        trackHeaderClicked(eventName.orEmpty(), latLng, location, checkpoint, checkpointPosition, screenName.orEmpty())
    }

    override fun trackCurrentLocation(eventName: String?, latLng: ZLatLng?, location: ZomatoLocation?, checkpoint: Int?, checkpointPosition: Int?, screenName: String?) {
        // Forwards to trackCurrentLocationClicked with the same mapping as trackPredictedLocation:
        // eventName becomes the session id and screenName goes to slot 14.
        trackCurrentLocationClicked(eventName.orEmpty(), latLng, location, checkpoint, checkpointPosition, screenName.orEmpty())
    }

    override fun trackLocationError(location: ZomatoLocation?, latLng: ZLatLng?, checkpoint: Int?, checkpointPosition: Int?, errorMsg: String?, screenName: String?, sessionId: String?) {
        // Forwards to trackAddressTagUpdated. errorMsg becomes the session id, and screenName and
        // sessionId go to slots 14 and 15.
        trackAddressTagUpdated(location, latLng, checkpoint, checkpointPosition, errorMsg.orEmpty(), screenName.orEmpty(), sessionId.orEmpty())
    }

    override fun trackAddressSaved(eventName: String?, latLng: ZLatLng?, location: ZomatoLocation?, checkpoint: Int?, checkpointPosition: Int?, source: String?, screenName: String?, addressId: String?, shouldIgnore: Boolean, extraParams: Map<String, Any>?, sessionId: String?) {
        // Forwards to trackButtonClicked. extraParams is turned into one JSON string by
        // ZomatoNetworkHelper.mapToJson only when it is non-null, so a null map reaches slot 21 as
        // null. shouldIgnore sets slot 17 to "1" or "0", and sessionId becomes entryPoint in slot
        // 18.
        trackButtonClicked(eventName.orEmpty(), latLng, location, checkpoint, checkpointPosition, source.orEmpty(), screenName.orEmpty(), addressId.orEmpty(), shouldIgnore, extraParams?.let { ZomatoNetworkHelper.mapToJson(it) }, sessionId.orEmpty())
    }

    override fun trackAddressEdited(eventName: String?, source: String?, screenName: String?, latLng: ZLatLng?, location: ZomatoLocation?, addressId: Int, sessionId: String?) {
        // Forwards to trackMapFooterViewed. addressId becomes the position in slot 10, screenName
        // becomes the session id, and sessionId becomes source in slot 9.
        trackMapFooterViewed(eventName.orEmpty(), source.orEmpty(), screenName.orEmpty(), latLng, location, addressId, sessionId.orEmpty())
    }

    override fun trackAddressSubmit(location: ZomatoLocation?, latLng: ZLatLng?, checkpoint: Int?, checkpointPosition: Int?, eventName: String?, source: String?, screenName: String?) {
        // Calls the seven-argument trackEvent, so eventName becomes the event name and a null one
        // is sent as an empty name. source becomes the session id and screenName goes to slot 14.
        trackEvent(location, latLng, checkpoint, checkpointPosition, eventName.orEmpty(), source.orEmpty(), screenName.orEmpty())
    }

    override fun trackOrderLocation(eventSource: String?, latLng: ZLatLng?, location: ZomatoLocation?, checkpoint: Int?, checkpointPosition: Int?, screenName: String?, sessionId: String?, isIgnoredOrder: Boolean, shouldIgnore: Boolean) {
        // A null latLng returns before trackLocationFetched runs, so no event is logged. sessionId
        // fills that method's nullable source parameter, which is why it needs no orEmpty.
        // isIgnoredOrder and shouldIgnore become the two load flags.
        trackLocationFetched(eventSource.orEmpty(), latLng ?: return, location, checkpoint, checkpointPosition, screenName.orEmpty(), sessionId, isIgnoredOrder, shouldIgnore)
    }

    override fun trackLocationChanged(eventName: String?, latLng: ZLatLng?, location: ZomatoLocation?, checkpoint: Int?, checkpointPosition: Int?, screenName: String?, previousLatLng: ZLatLng?, sessionId: String?) {
        // When previousLatLng is null, nothing is logged. Otherwise it becomes newLatLng in slot
        // 15, latLng goes in labelDetail, and sessionId becomes entryLocationPlaceId in slot 18.
        trackMapDragged(eventName.orEmpty(), latLng, location, checkpoint, checkpointPosition, screenName.orEmpty(), previousLatLng ?: return, sessionId.orEmpty())
    }

    override fun trackLocationFallback(location: ZomatoLocation?, latLng: ZLatLng?, checkpoint: Int?, checkpointPosition: Int?, errorMsg: String?, screenName: String?, source: String?, sessionId: String?, shouldIgnore: Boolean) {
        // Forwards to trackAddressTagClicked. errorMsg becomes the session id, sessionId becomes
        // the text in slot 16, and shouldIgnore sets slot 17 to "1" or "0".
        trackAddressTagClicked(location, latLng, checkpoint, checkpointPosition, errorMsg.orEmpty(), screenName.orEmpty(), source.orEmpty(), sessionId.orEmpty(), shouldIgnore)
    }

    override fun trackSearchQuery(location: ZomatoLocation?, query: String?, position: Int, source: String?, entityType: String?, isListingItem: Boolean?, screen: String?) {
        // A null location drops the event. Otherwise query becomes the result type, source the
        // session id, entityType the search id and isListingItem the serviceability slot.
        trackSuggestionSelected(location ?: return, query.orEmpty(), position, source.orEmpty(), entityType.orEmpty(), isListingItem, screen.orEmpty())
    }

    override fun trackSearchSuggestion(query: String?, source: String?, screenName: String?, sessionId: String?) {
        // Forwards to trackSearchBarClicked. query becomes the place, source the session id,
        // screenName the poiId and sessionId the locationType in slot 14.
        trackSearchBarClicked(query.orEmpty(), source.orEmpty(), screenName.orEmpty(), sessionId.orEmpty())
    }

    override fun trackSearchSuggestionClicked(query: String?, source: String?, screenName: String?, sessionId: String?) {
        // Forwards to trackDetectLocationClicked. query becomes the session id and source the
        // query. sessionId stays nullable because it becomes the nullable text argument.
        trackDetectLocationClicked(query.orEmpty(), source.orEmpty(), screenName.orEmpty(), sessionId)
    }

    override fun trackErrorEvent(errorCode: Int, errorMsg: String?, screenName: String?, source: String?) {
        // Forwards to trackSearchResultsShown, so the error code is sent in slot 7 of a
        // SearchLocationClosedTapped event and errorMsg becomes the session id.
        trackSearchResultsShown(errorCode, errorMsg.orEmpty(), screenName.orEmpty(), source.orEmpty())
    }

    override fun trackLocationViewed(location: ZomatoLocation?, source: String?, addressTag: String?) {
        // A null location drops the event. Otherwise source becomes the session id and addressTag
        // the source passed on to trackSavedLocationEdit.
        trackEditAddressClicked(location ?: return, source.orEmpty(), addressTag.orEmpty())
    }

    override fun trackLocationRemoved(location: ZomatoLocation?, source: String?, addressId: String?) {
        // Same as trackLocationViewed, but for deletes: a null location drops the event, and
        // addressId becomes the source given to trackSavedLocationDelete.
        trackDeleteAddressClicked(location ?: return, source.orEmpty(), addressId.orEmpty())
    }

    override fun trackPagePosition(locationPosition: Int, savedItemCount: Int, title: String?) {
        // The Int arguments choose the app-launch overload of trackLocationSelected, so only the
        // first call in the process logs anything.
        trackLocationSelected(locationPosition, savedItemCount, title.orEmpty())
    }

    override fun trackScreenView(screen: String?, source: String?) {
        // Forwards to trackAddAddressClicked, with screen as the session id and source in slot 14.
        trackAddAddressClicked(screen.orEmpty(), source.orEmpty())
    }

    override fun trackEvent(event: String?, source: String?) {
        // This two-argument trackEvent is a separate overload from the seven-argument one. It
        // forwards to trackLocationAccessDenied, with event as the session id and source as the
        // search id.
        trackLocationAccessDenied(event.orEmpty(), source.orEmpty())
    }

    override fun trackLocationAccuracy(location: ZomatoLocation?, screenName: String?, checkpoint: Int, checkpointPosition: Int, source: String?, sessionId: String?) {
        // A null location drops the event. Otherwise screenName becomes the query, the two Ints
        // become the relocation and search counts in slots 7 and 14, source becomes the session id
        // and sessionId the entityUrl.
        trackSearchResultSelected(location ?: return, screenName.orEmpty(), checkpoint, checkpointPosition, source.orEmpty(), sessionId.orEmpty())
    }
}
