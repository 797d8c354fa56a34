/*
 * Applies a fetched ZomatoLocation to the repo and builds its AddressResultModel, choosing the
 * saved type and id from initialScreenMode. Mode 2 yields TYPE_ADDRESS with the user address id,
 * mode 4 yields TYPE_LOCATION with the map config's locationId, and any other mode leaves both
 * null. On failure, only loadingState is set, to FAILED, and the stored location is left
 * unchanged.
 */
package com.library.zomato.ordering.order.address.v2.repo

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.order.address.v2.AddressResultModel
import com.library.zomato.ordering.order.address.v2.SavedLocationType
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseCallback

class LocationResultCallback(val repo: ConfirmLocationRepo) : ResponseCallback<ZomatoLocation> {
    override fun onFailure(error: Throwable?) {
        repo.loadingState.value = LoadState.FAILED
    }

    override fun onSuccess(response: ZomatoLocation) {
        val location = response
        repo.zomatoLocation = location
        val type = when (repo.initialScreenMode) {
            2 -> SavedLocationType.TYPE_ADDRESS
            4 -> SavedLocationType.TYPE_LOCATION
            else -> null
        }
        val id = when (repo.initialScreenMode) {
            2 -> repo.getUserAddress()?.id
            4 -> repo.getMapConfigLocation()?.locationId
            else -> null
        }
        repo.addressResult = AddressResultModel(type, id, null, repo.zomatoLocation)
        // Set last, so anything reacting to LOADED already finds zomatoLocation and addressResult
        // updated.
        repo.loadingState.value = LoadState.LOADED
    }
}
