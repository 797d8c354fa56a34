/*
 * Retrofit call adapter that reports the stored response type and wraps each call in a
 * CallLiveData. It casts through Any, so one untyped implementation serves every R.
 */
package com.zomato.commons.network.retrofit

import androidx.lifecycle.LiveData
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter

class LiveDataCallAdapter<R>(val TAG: String, private val responseType: Type, val isAsync: Boolean) : CallAdapter<R, LiveData<PagedResponse<R>>> {
    override fun responseType(): Type = responseType

    override fun adapt(call: Call<R>): LiveData<PagedResponse<R>> = CallLiveData(this as LiveDataCallAdapter<Any>, call as Call<Any>) as LiveData<PagedResponse<R>>
}
