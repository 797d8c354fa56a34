/*
 * Turns the menu response into a Resource on the repository's menuResource. A 2xx response with a
 * body becomes success and sends a ResMenuTabLoaded tracking event. Anything else goes through the
 * failure path.
 */
package com.application.zomato.newRestaurant.obp

import com.application.zomato.newRestaurant.tracking.RestaurantTracker
import com.library.zomato.ordering.data.NewRestaurant
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class ObpMenuResponseCallback(
    val repository: ObpBaseRepository,
    val resId: String
): BaseRetrofitCallback<NewRestaurant>(){
    override fun onFailureImpl(call: Call<NewRestaurant>, t: Throwable) {
        // localizedMessage can be null, so the error Resource may carry no message.
        repository.menuResource.value = Resource.error(t.localizedMessage)
    }

    override fun onResponseImpl(call: Call<NewRestaurant>, response: Response<NewRestaurant>) {
        // isSuccessful is true only for HTTP codes 200 through 299.
        if(response.raw().isSuccessful) {
            response.body()?.apply {
                // LiveData.setValue must run on the main thread, so this relies on the callback
                // being delivered there.
                repository.menuResource.value = Resource.success(this)
                RestaurantTracker.sendEvent("ResMenuTabLoaded", resId)
                // Returning here skips the onFailure call below.
                return
            }
        }
        // Reached for a non-2xx code or for a 2xx with a null body. A 404 with the reason phrase
        // Not Found gives "error Not Found".
        onFailure(call, Throwable("error ${response.raw().message}"))
    }
}
