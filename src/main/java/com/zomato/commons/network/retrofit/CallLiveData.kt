/*
 * Turns a Retrofit call into LiveData that sends the request once, the first time an observer
 * becomes active. It then posts either the response or the failure, wrapped in a PagedResponse.
 */
package com.zomato.commons.network.retrofit

import androidx.lifecycle.LiveData
import java.util.concurrent.atomic.AtomicBoolean
import retrofit2.Call
import retrofit2.Response

class CallLiveData(private val adapter: LiveDataCallAdapter<Any>, private val call: Call<Any>): LiveData<PagedResponse<Any>>() {
    private val started: AtomicBoolean = AtomicBoolean(false)

    override fun onActive() {
        super.onActive()
        // compareAndSet lets only the first activation enqueue the call, so later activations keep
        // the last posted value and send no new request.
        if (this@CallLiveData.started.compareAndSet(false, true)) {
            RetryCall<Any>(adapter.TAG, this@CallLiveData.call, null, adapter.isAsync).enqueue(
                object : BaseRetrofitCallback<Any>() {
                    override fun onFailureImpl(c: Call<Any>, t: Throwable) {
                        this@CallLiveData.postValue(PagedResponse(t))
                    }

                    override fun onResponseImpl(c: Call<Any>, response: Response<Any>) {
                        this@CallLiveData.postValue(PagedResponse(response))
                    }
                }
            )
        }
    }

    companion object {
        const val DEFAULT_STATUS: Int = 0
    }
}
