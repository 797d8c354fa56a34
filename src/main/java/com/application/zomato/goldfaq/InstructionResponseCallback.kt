/*
 * Adapts a ResponseCallback into a LiveData sink: success carries the parsed response, while
 * failure posts a bare error and drops the throwable, so observers get no failure detail.
 */
package com.application.zomato.goldfaq

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResponseCallback
import com.zomato.crystal.data.InstructionCommonResponse

class InstructionResponseCallback(val liveData: MutableLiveData<Resource<InstructionCommonResponse>>): ResponseCallback<InstructionCommonResponse> {
    override fun onFailure(e: Throwable?) {
        liveData.value = Resource.error<InstructionCommonResponse>()
    }

    override fun onSuccess(response: InstructionCommonResponse) {
        liveData.value = Resource.success(response!!)
    }
}
