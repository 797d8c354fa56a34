/*
 * Feeds the delivery-instruction response into InstructionCallback, logging transport failures
 * before passing them on.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.InstructionCallback
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.crystal.data.ResourceHelper.logSdkException
import retrofit2.Call
import retrofit2.Response

class DeliveryInstructionCallback(private val callback: InstructionCallback) : BaseRetrofitCallback<InstructionCommonResponse>() {
    override fun onFailureImpl(call: Call<InstructionCommonResponse>?, throwable: Throwable?) {
        throwable?.logSdkException()
        callback.onInstructionFailure(throwable)
    }

    override fun onResponseImpl(
        call: Call<InstructionCommonResponse>?,
        response: Response<InstructionCommonResponse>?
    ) {
        val data = response?.body()?.instructionResponse
        // A missing body or instructionResponse is reported as a failure with a null cause, so
        // every response produces exactly one callback.
        data?.let { callback.onInstructionSuccess(it) } ?: callback.onInstructionFailure(null)
    }
}
