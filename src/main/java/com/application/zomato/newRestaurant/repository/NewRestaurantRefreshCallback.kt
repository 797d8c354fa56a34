/*
 * Handles the reloaded restaurant response while mInitialized is false. On success it stores the
 * data, marks the restaurant loaded, runs any pending deep-link action, cancels through the
 * listener and starts the extra fetches. A non-2xx response becomes a failure, which clears the
 * loaded flag and reports the error's message.
 */
package com.application.zomato.newRestaurant.repository

import com.library.zomato.ordering.data.NewRestaurant
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class NewRestaurantRefreshCallback(private val viewModel: RestaurantPageRepository) : BaseRetrofitCallback<NewRestaurant>() {

    override fun onFailureImpl(call: Call<NewRestaurant?>, t: Throwable) {
        if (!viewModel.mInitialized) {
            viewModel.isRestaurantLoaded = false
            viewModel.hasError = false
            // Unlike the first-load callback, the throwable's message is passed on, and that
            // message can be null.
            viewModel.listener.onError(t.message)
        }
    }

    override fun onResponseImpl(call: Call<NewRestaurant?>, response: Response<NewRestaurant?>) {
        if (!viewModel.mInitialized) {
            viewModel.hasError = false
            if (response.raw().isSuccessful) {
                viewModel.handleRestaurantData(response.body())
                viewModel.isRestaurantLoaded = true
                viewModel.handleDeeplinkAction()
                viewModel.listener.onCancel()
                viewModel.fetchAdditionalData()
            } else {
                viewModel.isRestaurantLoaded = false
                // Builds the failure message from the HTTP status text, so a 404 whose message is
                // "Not Found" gives "error Not Found".
                onFailure(call, Throwable("error " + response.raw().message))
            }
        }
    }
}
