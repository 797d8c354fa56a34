/*
 * Handles the result of a user address request for LocationSearchViewModelImpl. Both outcomes post
 * a loaded state. Success publishes the addresses and caches them, with the initial display count,
 * in SharedPrefs. A missing or empty list falls through to the failure path.
 */
package com.library.zomato.ordering.location.search.model

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.location.useraddress.UserResponse
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.LoadState
import com.zomato.commons.network.ResponseCallback

class AddressLoadCallback(val viewModel: LocationSearchViewModelImpl) : ResponseCallback<Any?> {

    override fun onFailure(throwable: Throwable?) {
        viewModel.loadStateLive.postValue(Pair(1, LoadState.LOADED))
        // Reposts the current list, or an empty mutable one (curateAddresses sorts it in place), so
        // observers still get a value and leave the loading state.
        viewModel.userAddressesLive.postValue(viewModel.userAddressesLive.value ?: ArrayList())
    }

    override fun onSuccess(response: Any?) {
        response as UserResponse
        viewModel.loadStateLive.postValue(Pair(1, LoadState.LOADED))
        response.user?.addresses?.let { goodAddresses ->

            val addresses = goodAddresses.ifEmpty { null } ?: run { onFailure(Throwable()); return }

            response.user?.let { user ->
                user.noOfAddrShownInitially.takeIf { it > 0 }?.let {
                    viewModel.selectedPositionValue = it
                }
            }

            viewModel.userAddressesLive.postValue(addresses)

            if (addresses.isNotEmpty()){
                SharedPrefs.putString("CACHED_USER_ADDRESSES", ZomatoNetworkHelper.getGson().toJson(addresses))
            }
            SharedPrefs.putInt(viewModel.selectedPositionValue, "CACHED_USER_INITIAL_DISPLAY_COUNT")

        } ?: onFailure(Throwable())
    }
}
