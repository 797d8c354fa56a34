/*
 * Handles the reply to a predicted-address request. A response carrying an address is applied to
 * the repo's location, screen mode and buttons. A failure or an address-less response instead
 * schedules refresh on the repo's handler after 1500 ms. Every path clears repo.pendingAction.
 */
package com.library.zomato.ordering.order.address.v2.repo

import com.library.zomato.ordering.location.model.UserAddressConverter
import com.library.zomato.ordering.order.address.v2.models.PredictedAddressResponse
import com.zomato.commons.network.ResponseCallback

class LocationResponseCallback(
    val repo: ConfirmLocationRepo,
) : ResponseCallback<PredictedAddressResponse> {
    override fun onFailure(error: Throwable?) {
        repo.handler.postDelayed({
            repo.refresh()
        }, 1500)
        repo.pendingAction = null
    }

    override fun onSuccess(response: PredictedAddressResponse) {
        val result = response
        val address = result.address
        if (address != null) {
            // Prefers the server's predictedLocation; only when it is null is the address itself
            // converted into a location.
            val location = result.predictedLocation ?: UserAddressConverter.toZomatoLocation(address)
            // The address is stored in the map config before the repo calls below run, so any of
            // them reading that config sees it.
            repo.initModel.starterConfig.mapConfig?.userAddress = address
            repo.initAliasFromState()
            repo.applyLocation(location.latLng, location, true)
            repo.showCompleteAddress.value = true
            repo.updateScreenModeSelection()
            repo.refreshButtonStates()
            // The pin is enabled again 1500 ms after the rest of the update has been applied.
            repo.handler.postDelayed({
                repo.pinEnabled.value = true
            }, 1500)
        } else {
            repo.handler.postDelayed({
                repo.refresh()
            }, 1500)
            repo.pendingAction = null
        }
        repo.pendingAction = null
    }
}
