/*
 * Implements the location service on top of a Retrofit API built by ZomatoNetworkHelper. Each
 * method turns its arguments into one enqueued request, and a small callback adapter carries the
 * result back to the caller. fetchLocation keeps its latest request in pendingCall and cancels the
 * earlier one first, so overlapping lookups leave only the newest in flight; the other two
 * requests are not tracked. A failed location lookup is not sent through onFailure but as an
 * AddressResponseWithError marked unsuccessful.
 */
package com.library.zomato.ordering.order.address.v2.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.models.LocationFromLatLngResponse
import com.library.zomato.ordering.order.address.v2.repo.LocationResponseCallback
import com.library.zomato.ordering.order.address.v2.repo.LocationResultCallback
import com.zomato.commons.ZLatLng
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.network.utils.NetworkUtils
import retrofit2.Call
import retrofit2.Response

class LocationNetworkServiceImpl : LocationNetworkService {

    private val api: LocationRetrofitApi = ZomatoNetworkHelper.createService(LocationRetrofitApi::class.java)
    /**
     * Only fetchLocation reads or writes this field. It holds the most recent lookup so that the
     * next lookup can cancel it.
     */
    private var pendingCall: Call<LocationFromLatLngResponse>? = null

    override fun fetchLocation(
        latLng: ZLatLng,
        resId: Int,
        isManualAutoDetect: Boolean,
        forceAutoDetect: Boolean,
        horizontalAccuracy: Int,
        timestamp: String?,
        shouldCheckForAddress: Boolean,
        addressId: Int,
        isAddressFlow: Boolean,
        forceEntityTitle: String?,
        forceEntitySubtitle: String?,
        forceEntityName: String?,
        locationType: String?,
        entityType: String?,
        source: String?,
        isMapMoved: Boolean?,
        postbackParams: String?,
        pageType: String?,
        templatedAddress: String?,
        initialMapPinLatitude: Double?,
        initialMapPinLongitude: Double?,
        action: String?,
        isNuAddressScreen: Boolean?,
        callback: ResponseCallback<in AddressResponseWithError>
    ) {
        // This is read once, so both device coordinates are either taken from the location store
        // or sent as null together.
        val isLocationReady = LocationController.isLocationReady()
        // Cancelling before replacing makes the old call report as cancelled, and
        // FetchLocationCallback uses that to drop its error result.
        pendingCall?.cancel()
        // Arguments are positional and must follow the order of LocationRetrofitApi.fetchLocation.
        // shouldCheckForAddress becomes 1 or 0, and the three LocationController checks are
        // negated into "denied" flags; for example, fine location granted sends false.
        pendingCall = api.fetchLocation(
            latLng.latitude,
            latLng.longitude,
            if (isLocationReady) LocationController.getInstance().locationStore.latitude else null,
            if (isLocationReady) LocationController.getInstance().locationStore.longitude else null,
            resId,
            isManualAutoDetect,
            forceAutoDetect,
            horizontalAccuracy,
            timestamp,
            if (shouldCheckForAddress) 1 else 0,
            addressId,
            forceEntityName,
            NetworkUtils.getLocaleParams(),
            isAddressFlow,
            locationType,
            entityType,
            source,
            isMapMoved,
            pageType,
            postbackParams,
            forceEntityTitle,
            forceEntitySubtitle,
            !LocationController.isFineLocationGranted(),
            templatedAddress,
            initialMapPinLatitude,
            initialMapPinLongitude,
            action,
            !LocationController.hasLocationPermission(),
            !LocationController.isGpsProviderEnabled(),
            isNuAddressScreen
        )
        pendingCall?.enqueue(FetchLocationCallback(callback))
    }

    override fun fetchUserAddress (addressId: Int, locationResponseCallback: LocationResponseCallback) {
        api.getUserAddress(NetworkUtils.getLocaleParams(),addressId)
            .enqueue(UserAddressCallback(locationResponseCallback))
    }

    override fun saveLocation(
        latLng: ZLatLng,
        location: ZomatoLocation,
        locationId: String?,
        addressId: String?,
        alias: String?,
        locationResultCallback: LocationResultCallback
    ) {
        // The coordinates and entity id are sent as strings, and the location's own locationParams
        // are added as extra form fields.
        api.saveUserLocation(
            latLng.latitude.toString(),
            latLng.longitude.toString(),
            location.entityId.toString(),
            location.entityType,
            location.entityName,
            alias,
            locationId,
            addressId,
            location.locationParams
        ).enqueue(SaveLocationCallback(locationResultCallback))
    }

    /**
     * Adapts every Retrofit outcome to the single AddressResponseWithError shape and always
     * delivers it through onSuccess.
     */
    private class FetchLocationCallback(val callback: ResponseCallback<in AddressResponseWithError>) :
        BaseRetrofitCallback<LocationFromLatLngResponse>() {

        override fun onFailureImpl(
            call: Call<LocationFromLatLngResponse>, t: Throwable
        ) {
            // A cancelled call, such as one replaced by a newer fetchLocation, reports nothing.
            if (!call.isCanceled)
                deliverFailure(null, t.message)
        }

        override fun onResponseImpl(
            call: Call<LocationFromLatLngResponse>,
            response: Response<LocationFromLatLngResponse>
        ) {
            // Any non-null body counts as success, with empty code and message strings. A missing
            // body, for example on an HTTP 500, reports that status code and the response message.
            if (response.body() != null)
                callback.onSuccess(AddressResponseWithError(response.body()!!, true, "", ""))
            else if (!call.isCanceled)
                deliverFailure(response, response.message())
        }

        /**
         * Builds the failure shape: no body, success false, the status code as text (or null when
         * there was no response), and the given message.
         */
        private fun deliverFailure(
            response: Response<LocationFromLatLngResponse>?, message: String?
        ) {
            callback.onSuccess(
                AddressResponseWithError(
                    null,
                    false,
                    response?.code()?.toString(),
                    message
                )
            )
        }
    }


}
