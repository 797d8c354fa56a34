/*
 * Turns the outcome of a call that returns EditionFailureResponse into a Resource posted on the
 * holder's responseLiveData. A body posts success only when its status is exactly "success";
 * transport failures post an error with the base callback's message.
 */
package com.zomato.library.editiontsp.misc.repositories

import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.models.EditionFailureResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

class EditionFailureCallback(private val store: EditionServicesHolder) : EditionTSPCallback<EditionFailureResponse>() {

    override fun showFailure(call: Call<EditionFailureResponse>, t: Throwable, message: String) {
        store.responseLiveData.postValue(Resource.error(message = message))
    }

    override fun handleResponse(call: Call<EditionFailureResponse>, response: Response<EditionFailureResponse>) {
        // A missing body, or a non-success one with a blank message, falls back to the HTTP reason
        // phrase as the error text.
        response.body()?.let {
            if (it.status == "success") store.responseLiveData.postValue(Resource.success(it))
            else store.responseLiveData.postValue(Resource.error(message = if (it.message.isNullOrBlank()) response.raw().message else it.message))
        } ?: store.responseLiveData.postValue(Resource.error(message = response.raw().message))
    }
}
