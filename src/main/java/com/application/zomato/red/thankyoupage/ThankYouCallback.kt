/*
 * Completes the network path. A response whose inner model is non-null is stored on the view
 * model, tracked and rendered, while a failed call or a missing body or model posts the
 * empty-state overlay instead.
 */
package com.application.zomato.red.thankyoupage

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ThankYouCallback(val viewModel: GoldThankYouViewModel): Callback<GoldThankYouModelContainer> {
    override fun onFailure(call: Call<GoldThankYouModelContainer>, t: Throwable) {
        viewModel.postItems(viewModel.buildEmptyItems())
    }

    override fun onResponse(call: Call<GoldThankYouModelContainer>,
                            response: Response<GoldThankYouModelContainer>) {
        // body() is null for unsuccessful responses, which then fall through to onFailure with a
        // fresh Throwable.
        response.body()?.response?.run {
            viewModel.model = this
            viewModel.model?.let { GoldThankYouViewModel.trackPageViewed(it, it.planText) }
            viewModel.postItems(viewModel.buildItems())
        } ?: onFailure(call, Throwable())
    }
}
