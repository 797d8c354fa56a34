/*
 * Adapts a Retrofit crystal status response into a ResponseCallback, treating as success only a
 * body whose inner response has status "success". Missing bodies, null responses and any other
 * status all go down the same failure path with a null throwable.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.CrystalStatusData
import retrofit2.Call
import retrofit2.Response

class CrystalStatusCallback(private val listener: ResponseCallback<CrystalStatusData>): BaseRetrofitCallback<CrystalStatusData.Container>() {
    override fun onResponseImpl(call: Call<CrystalStatusData.Container>?, response: Response<CrystalStatusData.Container>?) {
        // E.g. a status of "failed" yields null here, so the listener gets onFailure(null).
        val data = response?.body()?.response?.takeIf { it.status == "success" }
        if (data != null) {
            listener.onSuccess(data)
        } else {
            onFailureImpl(call, null)
        }
    }

    override fun onFailureImpl(call: Call<CrystalStatusData.Container>?, t: Throwable?) {
        listener.onFailure(t)
    }
}
