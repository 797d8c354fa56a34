/*
 * Bridges a Retrofit instruction request to an InstructionCallback: a body carrying an
 * instructionResponse goes to onInstructionSuccess, and anything else goes to
 * onInstructionFailure. Transport failures are logged first when a throwable exists, then
 * forwarded.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.InstructionCallback
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.crystal.data.ResourceHelper
import retrofit2.Call
import retrofit2.Response

class InstructionResponseCallback(val listener: InstructionCallback) : BaseRetrofitCallback<InstructionCommonResponse>() {


    override fun onResponseImpl(
        call: Call<InstructionCommonResponse>?,
        response: Response<InstructionCommonResponse>?
    ) {
        // A completed call with no body or no instructionResponse is reported as a failure with a
        // null throwable, so CrystalRepositoryImpl publishes an alert error with a null message.
        val data = response?.body()?.instructionResponse
        if (data != null) {
            listener.onInstructionSuccess(data)
        } else
            listener.onInstructionFailure(null)
    }

    override fun onFailureImpl(call: Call<InstructionCommonResponse>?, t: Throwable?) {
        t?.let { ResourceHelper.logThrowable(it) }
        listener.onInstructionFailure(t)
    }


}
