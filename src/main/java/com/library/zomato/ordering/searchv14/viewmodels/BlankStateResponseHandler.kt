/*
 * Routes blank-state fetch results into an AutoSuggestBlankStateViewModel: a failure stores an
 * error Resource in blankStateResult, and a success casts the payload to
 * SearchBlankStateAPIResponse for handleBlankStateResponse.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import com.library.zomato.ordering.searchv14.data.SearchBlankStateAPIResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback

class BlankStateResponseHandler (
    val blankStateViewModel : AutoSuggestBlankStateViewModel
    ) : ResponseCallback<Any?> {

    override fun onFailure(e: Throwable?) {
        blankStateViewModel.blankStateResult.value = Resource.error()
    }

    override fun onSuccess(o: Any?) {
        val baseResponse = o as SearchBlankStateAPIResponse
        blankStateViewModel.handleBlankStateResponse(baseResponse)
    }
}
