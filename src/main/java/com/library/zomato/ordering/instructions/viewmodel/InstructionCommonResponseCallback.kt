/*
 * Turns the raw result of an instruction API call into view-model events: loading is cleared first
 * in both callbacks, then a failure toast, a submit response or an empty request-params event is
 * posted.
 */
package com.library.zomato.ordering.instructions.viewmodel

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.common.Event
import com.zomato.crystal.data.InstructionCommonResponse
import com.zomato.ui.atomiclib.data.action.ApiCallResultHandler

class InstructionCommonResponseCallback(val viewModelImpl: InstructionVMImpl) : ApiCallResultHandler {

    override fun onError(throwable: Throwable?) {
        viewModelImpl.apiLoadingLiveData.value = Event(false)
        viewModelImpl.showFailureToastLiveData.value = Event(true)
    }

    override fun onResult(responseObj: Any?) {
        viewModelImpl.apiLoadingLiveData.value = Event(false)

        if (responseObj == null) {
            viewModelImpl.showFailureToastLiveData.value = Event(true)
            return
        }

        // The untyped result is round-tripped through Gson JSON to get a typed
        // InstructionCommonResponse; a null parse falls through to the last branch.
        val response = ZomatoNetworkHelper.getStoredObject(InstructionCommonResponse::class.java, ZomatoNetworkHelper.getGson().toJson(responseObj)) as InstructionCommonResponse?
        if (response?.status == "failed") {
            viewModelImpl.showFailureToastLiveData.value = Event(true)
        } else if (response?.instructionResponse != null) {
            viewModelImpl.submitResponseLiveData.value = Event(response.instructionResponse)
        } else {
            // Reached for a non-failed status with no instruction payload, or when parsing gave
            // null.
            viewModelImpl.requestParamsLiveData.value = Event("")
        }
    }
}
