/*
 * Takes the restaurant request's result and passes it to the page repository. On success the body
 * is handled by the repository, the page is shown and tracked, and the extra fetches start. On
 * failure an error is reported through the listener.
 */
package com.application.zomato.newRestaurant.repository

import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.library.zomato.ordering.data.NewRestaurant
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

/**
 * Handles the first restaurant load. Every branch is skipped once viewModel.mInitialized is true.
 */
class NewRestaurantCallback(private val viewModel: RestaurantPageRepository) : BaseRetrofitCallback<NewRestaurant>() {
    override fun onFailureImpl(call: Call<NewRestaurant?>, t: Throwable) {
        if (!viewModel.mInitialized) {
            viewModel.hasError = false
            viewModel.listener.onError("")
        }
    }

    override fun onResponseImpl(call: Call<NewRestaurant?>, response: Response<NewRestaurant?>) {
        // Only a 2xx raw response is handled. Any other status leaves the page unchanged, and no
        // error is reported from here.
        if (!viewModel.mInitialized && response.raw().isSuccessful) {
            viewModel.handleRestaurantData(response.body())
            val restaurant = viewModel.restaurant
            // The restaurant is read back from the repository after handling, so showRestaurant is
            // skipped when it is null. Tracking and the extra fetch still run.
            if (restaurant != null) {
                viewModel.listener.showRestaurant(restaurant)
            }
            RestaurantTracker.sendEvent("ResAboutUsPageLoaded", viewModel.resId.toString())
            viewModel.fetchAdditionalData()
        }
    }
}
