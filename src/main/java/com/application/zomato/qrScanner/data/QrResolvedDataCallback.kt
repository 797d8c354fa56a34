/*
 * Turns the outcome of the resolve request into a Resource posted on the repository's
 * resolvedData. A failed request or an empty body posts an error with a fixed message string. A
 * body with a response posts success only when status equals "success"; otherwise it posts an
 * error that still carries the data.
 */
package com.application.zomato.qrScanner.data

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class QrResolvedDataCallback (private val repository: QrScanPageRepository) : BaseRetrofitCallback<QrResolvedDataWrapper>() {
    override fun onFailureImpl(call: Call<QrResolvedDataWrapper>?, throwable: Throwable?) {
        // A cancelled call posts nothing, so observers keep whatever value they last saw.
        if (call?.isCanceled == true) {
            return
        }
        repository.resolvedData.postValue(Resource.error(message = ResourceHelper.getString(R.string.qr_scan_error_msg)))
    }

    override fun onResponseImpl(call: Call<QrResolvedDataWrapper>?, response: Response<QrResolvedDataWrapper>?) {
        response?.body()?.let { resolvedData ->
            resolvedData.response?.let { data ->
                val resource = if (resolvedData.status == "success") {
                    Resource.success(data)
                } else {
                    // Keeps the data so observers can still read the payload of a non-success
                    // reply.
                    Resource.error(message = resolvedData.message, data = data)
                }
                repository.resolvedData.postValue(resource)
            } ?: repository.resolvedData.postValue(Resource.error(message = resolvedData.message, data = null))
        } ?: repository.resolvedData.postValue(Resource.error(message = ResourceHelper.getString(R.string.qr_scan_error_msg)))
    }
}
