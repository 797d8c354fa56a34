/*
 * Handles the result of an address share request for one list item. On success it clears the
 * item's share-loading flag and reposts the item after a delay. If the response carries a sharing
 * message, it logs the result and shows that message as a toast. On failure it logs and emits the
 * error message, clears the flag and republishes the item at once.
 */
package com.library.zomato.ordering.location.search.model

import com.library.zomato.ordering.location.model.ZomatoLocation
import com.library.zomato.ordering.location.search.recyclerview.data.LocationItemData
import com.library.zomato.ordering.location.useraddress.AddressShareResponse
import com.library.zomato.ordering.utils.LocationAnalytics
import com.zomato.commons.network.ResponseCallback
import android.os.SystemClock

class AddressShareCallback(private val location: ZomatoLocation, private val viewModel: LocationSearchViewModelImpl, private val data: LocationItemData) : ResponseCallback<Any?> {

    override fun onSuccess(response: Any?) {
        // The cast throws if the response is null or of any other type, so onSuccess needs an
        // AddressShareResponse.
        response as AddressShareResponse

        data.loadingShare = false
        // Drops this item's pending post on the shared handler, so only its latest update fires,
        // 500 ms later.
        viewModel.handler.removeCallbacksAndMessages(data)
        viewModel.handler.postAtTime({ viewModel.locationItemEvents.value = data }, data, SystemClock.uptimeMillis() + 500)

        response.sharingMsg?.let {
            LocationAnalytics.trackShareAddressResult(location.addressId.toString(), viewModel.title, null)
            viewModel.toastEvents.value = it

        }
    }

    override fun onFailure(error: Throwable?) {
        LocationAnalytics.trackShareAddressResult(location.addressId.toString(), viewModel.title, error?.message.toString())
        viewModel.errorEvents.value = error?.message
        data.loadingShare = false
        viewModel.locationItemEvents.value = data
    }
}
