/*
 * Turns location-screen actions into analytics events. Each tracker method fills a base event from
 * LocationAnalytics with a fixed event name, the session id, the coordinates and place fields in
 * numbered slots, then hands the built event to JumboLogger. Missing values mostly become empty
 * strings through CommonExtensions.orEmpty, so slot positions stay fixed whatever is absent.
 * trackButtonTap instead builds a plain map of var1 to var5 and passes it with the button data to
 * UIKitDataTrackerProviderImpl. No state is kept between calls.
 */
package com.library.zomato.ordering.location.newuser.utils.tracking

import com.library.zomato.jumbo2.JumboLogger
import com.library.zomato.ordering.data.UserAddress
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.newuser.models.NewUserLocationInitConfig
import com.library.zomato.ordering.uikit.UIKitDataTrackerProviderImpl
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.button.ButtonData
import unnamed.ViewBuilderUtils

class DefaultLocationTracker: AddressTracker {

    override fun trackAddressSaved(
        sessionId: String?,
        userAddress: UserAddress,
        lng: ZLatLng?,
        addressId: Int?
    ) {
        JumboLogger.logEvent(
            LocationAnalytics.createBaseEvent().apply {
                eventName = "LocationAddAddressAPISuccess"
                var4 = sessionId
                // Unlike formatLatLng, this template gives the text "null,null" when lng is null;
                // for example, 12.9 and 77.6 give "12.9,77.6".
                var5 = "${lng?.latitude},${lng?.longitude}"
                var6 = CommonExtensions.orEmpty(userAddress.place?.placeId)
                setParam(7, CommonExtensions.orEmpty(userAddress.place?.placeType))
                setParam(8, CommonExtensions.orEmpty(userAddress.place?.placeCellId))
                setParam(9, CommonExtensions.booleanToString(userAddress.place?.isO2Serviceablity))
                // Written without orEmpty, so a null id appears as the text "null"; slot 16 below
                // behaves the same for a null addressId.
                setParam(10, "${userAddress.id}")
                setParam(11, CommonExtensions.orEmpty("${userAddress.entityId}"))
                setParam(12, CommonExtensions.orEmpty(userAddress.entityType.toString()))
                setParam(13, CommonExtensions.orEmpty("${userAddress.latitude}"))
                setParam(14, CommonExtensions.orEmpty("${userAddress.longitude}"))
                setParam(16, "$addressId")
            }.build()
        )
    }

    override fun trackLocationTextInput(
        initConfig: NewUserLocationInitConfig,
        identifier: String,
        text: String,
        isTextFieldTap: Boolean,
        lng: ZLatLng?,
        location: ZomatoLocation?,
        addressId: Int?,
        locationId: Int?,
        source: String?
    ) {
        JumboLogger.logEvent(LocationAnalytics.createBaseEvent().apply {
            // A tap on the field and the end of typing share one payload; only the event name
            // differs.
            eventName = if (isTextFieldTap) {
                "LocationMapScreenLocationTextFieldTap"
            } else {
                "LocationMapScreenLocationFieldDidEndTyping"
            }
            var4 = initConfig.sessionId
            var5 = formatLatLng(lng)
            var6 = CommonExtensions.orEmpty(location?.place?.placeId)
            setParam(7, CommonExtensions.orEmpty(location?.place?.placeType))
            setParam(8, CommonExtensions.orEmpty(location?.place?.placeCellId))
            setParam(
                9,
                CommonExtensions.booleanToString(location?.place?.isO2Serviceablity)
            )
            setParam(10, CommonExtensions.orEmpty(addressId?.toString()))
            // locationId is taken from the argument here, whereas trackSelectorTapped reads it
            // from location.
            setParam(11, CommonExtensions.orEmpty(locationId?.toString()))
            setParam(
                12,
                CommonExtensions.orEmpty(location?.entityId?.toString())
            )
            setParam(
                13,
                CommonExtensions.orEmpty(location?.entityType)
            )
            // Slot 14 is left unset in this event, and source goes in as given, null included.
            setParam(
                15,
                source
            )
            ViewBuilderUtils.applyParam(this, 16, text)
        }.build())
    }

    override fun trackSelectorTapped(
        initConfig: NewUserLocationInitConfig,
        lng: ZLatLng?,
        location: ZomatoLocation?,
        addressId: Int?,
        source: String?,
        text: String,
        isTapped: Boolean
    ) {
        JumboLogger.logEvent(
            LocationAnalytics.createBaseEvent().apply {
                eventName = "LocationMapScreenSelectorFieldTapped"
                var4 = initConfig.sessionId
                var5 = formatLatLng(lng)
                var6 = CommonExtensions.orEmpty(location?.place?.placeId)
                setParam(7, CommonExtensions.orEmpty(location?.place?.placeType))
                setParam(8, CommonExtensions.orEmpty(location?.place?.placeCellId))
                setParam(
                    9,
                    CommonExtensions.booleanToString(location?.place?.isO2Serviceablity)
                )
                setParam(10, CommonExtensions.orEmpty(addressId?.toString()))
                setParam(
                    11,
                    CommonExtensions.orEmpty(location?.locationId?.toString())
                )
                setParam(
                    12,
                    CommonExtensions.orEmpty(location?.entityId?.toString())
                )
                setParam(
                    13,
                    CommonExtensions.orEmpty(location?.entityType)
                )
                setParam(
                    15,
                    source
                )
                setParam(16,
                    text
                )
                // Slot 17 carries isTapped as text from booleanToString, and the text-input event
                // has no such slot.
                setParam(17,
                    CommonExtensions.booleanToString(isTapped)
                )
            }.build()
        )
    }

    /**
     * Builds the tap payload as a map keyed var1 to var5 rather than an event builder: the device
     * location-enabled and permission states, the lat-lng param from LocationAnalytics, the
     * session id, and the given lng formatted by formatLatLng.
     */
    fun trackButtonTap(
        data: ButtonData?,
        config: NewUserLocationInitConfig,
        lng: ZLatLng?
    ) {
        val isLocationEnabled = CommonExtensions.booleanToString(LocationController.LocationHelper.isLocationEnabled())
        val hasPermission = CommonExtensions.booleanToString(LocationController.LocationHelper.hasLocationPermission())
        // var3 comes from LocationAnalytics without using lng, while var5 comes only from lng, so
        // the two may differ.
        val latLngParam = LocationAnalytics.getLatLngParam()
        val sessionId = config.sessionId
        val latLngParam2 = formatLatLng(lng)

        val trackingData = hashMapOf<String, String?>(
            "var1" to isLocationEnabled,
            "var2" to hasPermission,
            "var3" to latLngParam,
            "var4" to sessionId,
            "var5" to latLngParam2
        )

        // Sends the map with the fixed type "tap", and both trailing arguments are passed as null.
        UIKitDataTrackerProviderImpl.trackAll(data, "tap", trackingData, null, null)
    }

    companion object {
        /**
         * Joins latitude and longitude with a comma, so 28.6 and 77.2 give "28.6,77.2"; a null lng
         * gives an empty string, not "null".
         */
        fun formatLatLng(lng: ZLatLng?) = lng?.let { "${it.latitude},${it.longitude}" }.orEmpty()
    }
}
