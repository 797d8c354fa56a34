/*
 * Turns the outcome of the FAQ request into a Resource and posts it on the repository's LiveData,
 * which all of the view model's streams are derived from.
 */
package com.zomato.edition.faq.repo

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.faq.models.EditionFaqResponse

import retrofit2.Call
import retrofit2.Response

class FaqResponseCallback(val repository: EditionFaqRepository) : BaseRetrofitCallback<EditionFaqResponse>() {

    override fun onFailureImpl(
        call: Call<EditionFaqResponse>?,
        throwable: Throwable?
    ) {
        // A transport failure posts an error with no message. The overlay then falls back to the
        // generic error string.
        repository.responseLiveData.postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFaqResponse>,
        response: Response<EditionFaqResponse>
    ) {
        val data = response.body()
        // Only a parsed body with success exactly true counts as a success. A null body, or a
        // false or missing success, becomes an error that uses the body's message, or else the
        // HTTP status message.
        if (data != null && data.success == true) {
            repository.responseLiveData.postValue(Resource.success(data))
        } else {
            repository.responseLiveData.postValue(
                    Resource.error(message = data?.message ?: response.message())
            )
        }
    }
}
