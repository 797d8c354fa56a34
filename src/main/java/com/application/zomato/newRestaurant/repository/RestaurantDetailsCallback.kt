/*
 * Passes fetched reviews to the page. When the request returns a 2xx response with a non-null body
 * and mInitialized is still false, the listener's showReviews receives it. Failed requests are
 * ignored without any notice.
 */
package com.application.zomato.newRestaurant.repository

import com.application.zomato.newRestaurant.models.data.v14.RestaurantReviews
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class RestaurantDetailsCallback(private val viewModel: RestaurantPageRepository) : BaseRetrofitCallback<RestaurantReviews>() {

    override fun onResponseImpl(call: Call<RestaurantReviews>, response: Response<RestaurantReviews>) {
        if (!viewModel.mInitialized && response.raw().isSuccessful) {
            val reviews = response.body()
            if (reviews != null) {
                viewModel.listener.showReviews(reviews)
            }
        }
    }

    override fun onFailureImpl(call: Call<RestaurantReviews>, t: Throwable) {
        // do nothing
    }
}
