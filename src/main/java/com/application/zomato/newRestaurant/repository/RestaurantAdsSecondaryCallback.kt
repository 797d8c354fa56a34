/*
 * Delivers the secondary ads request to the page the same way the main ads callback does. A 2xx
 * response with a body goes to showAds while mInitialized is false. Errors are dropped without any
 * notice.
 */
package com.application.zomato.newRestaurant.repository

import com.application.zomato.newRestaurant.models.data.v14.RestaurantAds
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class RestaurantAdsSecondaryCallback(private val viewModel: RestaurantPageRepository) : BaseRetrofitCallback<RestaurantAds>() {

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
