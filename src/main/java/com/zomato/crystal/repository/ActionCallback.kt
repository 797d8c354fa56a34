/*
 * Passes a crystal action result to both a UI listener and a DataCallback. Success fires only when
 * the body holds a response, and failure fires only for calls that were not cancelled.
 */
package com.zomato.crystal.repository

import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.crystal.data.ActionResponseWrapper
import com.zomato.crystal.data.ResourceHelper.logSdkException
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener
import com.zomato.ui.atomiclib.data.action.ApiCallActionListener.ListenerDefaults.notifyFailure
import retrofit2.Call
import retrofit2.Response

class ActionCallback(private val listener: ApiCallActionListener?, private val callback: DataCallback) : BaseRetrofitCallback<ActionResponseWrapper>() {
    override fun onFailureImpl(call: Call<ActionResponseWrapper>?, throwable: Throwable?) {
        // This is false for a null call as well, so failures of cancelled calls (performAction
        // cancels the previous one) produce no callbacks.
        if (call?.isCanceled == false) {
            listener?.notifyFailure()
            callback.onDataFailure(throwable)
            throwable?.logSdkException()
        }
    }

    override fun onResponseImpl(call: Call<ActionResponseWrapper>?, result: Response<ActionResponseWrapper>?) {
        // If the body or its response is missing, neither callback fires.
        val data = result?.body()?.response
        if (data != null) {
            listener?.onSuccess(null)
            callback.onDataSuccess(data)
        }
    }
}
