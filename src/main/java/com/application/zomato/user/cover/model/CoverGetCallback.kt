/*
 * Handles the cover-photo GET result by posting into the store's coverData. A successful response
 * with a body posts success; every other outcome becomes an error.
 */
package com.application.zomato.user.cover.model

import com.application.zomato.user.cover.model.data.CoverPhotosResponse
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import retrofit2.Call
import retrofit2.Response

class CoverGetCallback(val holder: CoverPhotoStore) : BaseRetrofitCallback<CoverPhotosResponse>() {

    override fun onFailureImpl(call: Call<CoverPhotosResponse?>?, e: Throwable) {
        holder.coverData.postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<CoverPhotosResponse?>?, response: Response<CoverPhotosResponse?>?) {
        response?.let {
            if (it.isSuccessful()) {
                it.body()?.let { body ->
                    holder.coverData.postValue(Resource.success(body))
                    return
                }
            }
        }
        // Reached for a null response, a non-2xx status, or an empty body. The error carries no
        // data.
        onFailureImpl(call, Exception("Unsuccessful"))
    }
}
