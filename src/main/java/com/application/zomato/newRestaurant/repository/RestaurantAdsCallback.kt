/*
 * Shows restaurant ads once they arrive. A 2xx response with a non-null body goes to the
 * listener's showAds, but only while mInitialized is false. Failures are ignored, so the page
 * stays without ads.
 */
package com.application.zomato.newRestaurant.repository

import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class RestaurantAdsCallback(private val viewModel: RestaurantPageRepository) : BaseRetrofitCallback<RestaurantAds>() {

    override fun onResponseImpl(call: Call<RestaurantAds>, response: Response<RestaurantAds>) {
        if (!viewModel.mInitialized && response.raw().isSuccessful) {
            val ads = response.body()
            if (ads != null) {
                viewModel.listener.showAds(ads)
            }
        }
    }

    override fun onFailureImpl(call: Call<RestaurantAds>, t: Throwable) {
        // do nothing
    }
}
