/*
 * Retrofit callback for the hide-tour request; both hooks do nothing, so neither success nor
 * failure reaches any caller.
 */
package com.application.zomato.user.tours

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import java.io.Serializable
import retrofit2.Call
import retrofit2.Response

class HideTourCallback : BaseRetrofitCallback<Serializable>() {
    override fun onFailureImpl(call: Call<Serializable>, t: Throwable) = Unit

    override fun onResponseImpl(
        call: Call<Serializable>,
        res: Response<Serializable>
    ) = Unit
}
