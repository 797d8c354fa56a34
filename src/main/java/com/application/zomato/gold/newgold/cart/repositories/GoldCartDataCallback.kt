/*
 * Publishes the result of a cart data request into the LiveData passed in: a non-null body becomes
 * a success, and a transport failure or an empty body both post loading.
 */
package com.application.zomato.gold.newgold.cart.repositories

import androidx.lifecycle.MutableLiveData
import com.application.zomato.gold.newgold.cart.models.GoldCartDataContainer
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class GoldCartDataCallback(private val cartLiveData: MutableLiveData<Resource<GoldCartDataContainer>>) : BaseRetrofitCallback<GoldCartDataContainer?>() {
    override fun onFailureImpl(call: Call<GoldCartDataContainer?>, t: Throwable) {
        cartLiveData.value = Resource.loading()
    }

    override fun onResponseImpl(call: Call<GoldCartDataContainer?>, response: Response<GoldCartDataContainer?>) {
        val body = response.body()
        // Observers therefore never get an error state from this callback, only success or
        // loading.
        if (body != null) {
            cartLiveData.value = Resource.success(body)
        } else {
            cartLiveData.value = Resource.loading()
        }
    }

}
