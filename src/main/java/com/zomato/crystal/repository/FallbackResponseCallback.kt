/*
 * Turns an MQTT polling reply into DataCallback results.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.CrystalFallbackResponse
import retrofit2.Call
import retrofit2.Response

class FallbackResponseCallback(private val listener: DataCallback) : BaseRetrofitCallback<CrystalFallbackResponse>() {
    /**
     * Transport failures are passed through unchanged, with no cancellation check.
     */
    override fun onFailureImpl(call: Call<CrystalFallbackResponse>?, throwable: Throwable?) {
        listener.onDataFailure(throwable)
    }

    override fun onResponseImpl(call: Call<CrystalFallbackResponse>?, result: Response<CrystalFallbackResponse>?) {
        result?.body()?.let {
            // Only the exact status "success" passes. Any other status, and a missing body, both
            // end in a "No Response" failure.
            if (it.status == "success") {
                listener.onDataSuccess(it)
            } else {
                listener.onDataFailure(Throwable("No Response"))
            }
        } ?: listener.onDataFailure(Throwable("No Response"))
    }
}
