/*
 * Handles the leaderboard network reply by writing into the view model's live data. A success
 * status fills the pagination flag, the prefetch count, the postback params and then the data
 * resource. Anything else stores an error resource with the server message or a generic string.
 */
package com.library.zomato.ordering.leaderboard

import com.application.zomato.R
import com.library.zomato.ordering.leaderboard.repo.LeaderBoardAPIResponse
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class LeaderBoardResponseCallback(
    private val vm: LeaderBoardVM
) : BaseRetrofitCallback<LeaderBoardAPIResponse?>() {

    override fun onResponseImpl(
        call: Call<LeaderBoardAPIResponse?>,
        response: Response<LeaderBoardAPIResponse?>?
    ) {
        // A null body or status compares unequal to "success", so it takes the error branch.
        if (response?.body()?.status.equals("success")) {
            vm._hasMoreLD.value = response?.body()?.data?.hasMore
            // Integer half of the result count, for example 20 results give 10 and 7 give 3.
            // Missing results give null.
            vm._loadMorePrefetchCount.value = response?.body()?.data?.results?.size?.div(2)
            vm._postBackData.value = response?.body()?.data?.postBackParams
            // Set last, so an observer of the data result finds the pagination fields already
            // updated.
            vm._dataLD.value = Resource.success(response?.body())
        } else {
            vm._dataLD.value = Resource.error(response?.body()?.message ?: ResourceHelper.getString(R.string.error_generic))
        }
    }

    override fun onFailureImpl(call: Call<LeaderBoardAPIResponse?>?, t: Throwable?) {
        // Transport failures surface as errors only for the initial request; a failed later page
        // leaves the current data untouched.
        if (vm.requestType == RequestType.INITIAL) {
            vm._dataLD.value = Resource.error(ResourceHelper.getString(R.string.error_generic))
        }
    }
}
