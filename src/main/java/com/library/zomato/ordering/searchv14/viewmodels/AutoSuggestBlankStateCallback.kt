/*
 * Relays blank-state network results into an AutoSuggestViewModel. Both outcomes first set its
 * shimmer flag to false; then a failure stores an error Resource in its blank-state provider, and
 * a success casts the payload and hands it to handleBlankStateResponse.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback

class AutoSuggestBlankStateCallback(val autoSuggestViewModel: AutoSuggestViewModel) : ResponseCallback<Any?> {

    override fun onFailure(e: Throwable?) {
        autoSuggestViewModel.updateShimmerStatusLD.value = false
        autoSuggestViewModel._blankStateNetworkDataProvider.value = Resource.error()
    }

    override fun onSuccess(o: Any?) {
        val baseResponse = o as SearchBlankStateAPIResponse
        autoSuggestViewModel.updateShimmerStatusLD.value = false
        autoSuggestViewModel.handleBlankStateResponse(baseResponse)
    }
}
