/*
 * Adapts a Retrofit call for InstructionCommonResponse to an InstructionResponseCallback.
 * onSuccess runs only for a non-null body, while a failed call or an empty body both report
 * onFailure(null).
 */
package com.application.zomato.tabbed.home

import com.application.zomato.goldfaq.InstructionResponseCallback
import com.zomato.commons.network.ResponseCallback
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.InstructionCommonResponse
import retrofit2.Call
import retrofit2.Response

class InstructionResponseHandler(instructionResponseCallback: InstructionResponseCallback) : BaseRetrofitCallback<InstructionCommonResponse>() {
    val callback: ResponseCallback<InstructionCommonResponse> = instructionResponseCallback

    override fun onFailureImpl(call: Call<InstructionCommonResponse>, e: Throwable) {
        callback.onFailure(null)
    }

    override fun onResponseImpl(
        call: Call<InstructionCommonResponse>,
        response: Response<InstructionCommonResponse>?
    ) {
        // Retrofit returns a null body for non-2xx responses, so those responses also reach
        // onFailure.
        response?.body()?.let {
            callback.onSuccess(it)
        } ?: run {
            callback.onFailure(null)
        }
    }
}
