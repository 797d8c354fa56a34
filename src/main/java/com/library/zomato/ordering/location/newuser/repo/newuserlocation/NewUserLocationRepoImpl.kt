/*
 * Fetches page data for the new-user location screen by turning a callback-based network call into
 * a suspend function. Request fields are mapped onto LocationNetworkService.fetchLocation.
 * PageDataCallback receives the result and resumes the suspended caller with a
 * GetPageDataResponse.
 */
package com.library.zomato.ordering.location.newuser.repo.newuserlocation

import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataRequest
import com.library.zomato.ordering.location.newuser.repo.newuserlocation.models.GetPageDataResponse
import com.library.zomato.ordering.order.address.v2.network.LocationNetworkService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine

class NewUserLocationRepoImpl(
    private val locationFetcher: LocationNetworkService
) : NewUserLocationRepo {

    companion object {}

    /**
     * The network call is started on the IO dispatcher, and withContext hands the result back in
     * the caller's own context.
     */
    override suspend fun getPageData(data: GetPageDataRequest): GetPageDataResponse =
        withContext(Dispatchers.IO) {
            // Suspends until PageDataCallback resumes the continuation. The callback must resume
            // it exactly once: a second resume throws IllegalStateException, and no resume leaves
            // the caller suspended.
            suspendCoroutine {
                // Parameters not passed here keep their default values
                locationFetcher.fetchLocation(
                    latLng = data.latLng,
                    resId = data.resId,
                    horizontalAccuracy = run {
                        // Sends the stored accuracy preference, truncated to Int, only when
                        // LocationController reports ready; otherwise it sends -1.
                        if (LocationController.isLocationReady()) {
                            LocationController.getInstance().accuracyPreference.toInt()
                        } else {
                            -1
                        }
                    },
                    addressId = data.addressId,
                    forceEntityTitle = data.forceEntityTitle,
                    forceEntitySubtitle = data.forceEntitySubtitle,
                    forceEntityName = data.forceEntityName,
                    locationType = data.locationType,
                    source = data.source.lowercase(),
                    initialMapPinLatitude = data.initialLatLng?.latitude,
                    initialMapPinLongitude = data.initialLatLng?.longitude,
                    callback = PageDataCallback(it)
                )
            }
        }
}
