/*
 * Stores the recommended-items result on the given MenuRepoImpl when the Retrofit call returns;
 * failed calls are ignored.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.data.RecommendedItemsResponse
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class RecommendedItemsCallback(val repo: MenuRepoImpl) : BaseRetrofitCallback<RecommendedItemsResponse>() {
    override fun onFailureImpl(call: Call<RecommendedItemsResponse>, t: Throwable) {
        // Failures leave the stored response unchanged.
    }

    override fun onResponseImpl(
        call: Call<RecommendedItemsResponse>,
        response: Response<RecommendedItemsResponse>?
    ) {
        // Retrofit's body() is null for non-2xx responses, so such a response replaces any earlier
        // result with null.
        repo.recommendedItemsResponse = response?.body()

    }
}
