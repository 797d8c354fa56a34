/*
 * Reports every response reaching onResponseImpl to an optional listener as a success with a null
 * value, without reading the body. With a null listener the response is dropped.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class VoidResponseCallback(private val listener: ResponseCallback<Void?>?): BaseRetrofitCallback<Any?>() {
    override fun onResponseImpl(call: Call<Any?>, response: Response<Any?>) {
        listener?.onSuccess(null)
    }

    override fun onFailureImpl(call: Call<Any?>, t: Throwable) {

    }
}
