/*
 * Handles the reply to a typed restaurant search. A non-empty restaurant list becomes snippet rows
 * through the loader's companion helper and goes to the listener, while an empty, null or failed
 * reply reports failure. Unlike the suggestions callback, it neither filters nor caches results.
 */
package com.application.zomato.chooserestaurant

import com.application.zomato.app.GsonParser.RestaurantsContainer
import com.application.zomato.chooserestaurant.RestaurantSuggestionLoader.Companion.toViewModels
import com.application.zomato.chooserestaurant.RestaurantSuggestionLoader.SuggestionListener
import com.zomato.commons.helpers.ListUtils
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class PlainSuggestionCallback(
    private val listener: SuggestionListener?,
    private val loader: RestaurantSuggestionLoader
) : BaseRetrofitCallback<RestaurantsContainer>() {
    override fun onResponseImpl(
        call: Call<RestaurantsContainer>,
        response: Response<RestaurantsContainer>
    ) {
        // A missing body counts the same as an empty list.
        val restaurants = response.body()?.restaurants
        if (ListUtils.isNullOrEmpty(restaurants)) {
            listener?.onFailure()
            return
        }

        val viewModels = toViewModels(loader, restaurants)
        listener?.onSuccess(viewModels)
    }

    override fun onFailureImpl(call: Call<RestaurantsContainer>, t: Throwable) {
        // A cancelled search has been superseded by a newer query, so it reports nothing.
        if (call.isCanceled) return
        listener?.onFailure()
    }
}
