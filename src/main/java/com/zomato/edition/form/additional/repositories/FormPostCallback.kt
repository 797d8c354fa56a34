/*
 * Turns the result of the additional-form POST into the final Resource on the repository's
 * post-response LiveData, which replaces the loading state that postForm posted.
 */
package com.zomato.edition.form.additional.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse
import retrofit2.Call
import retrofit2.Response

class FormPostCallback(val repository: AdditionalFormRepository) : BaseRetrofitCallback<EditionFormAdditionalPostResponse>() {

    override fun onFailureImpl(call: Call<EditionFormAdditionalPostResponse>?, t: Throwable?) {
        repository.getFormPostResponse().postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionFormAdditionalPostResponse>, response: Response<EditionFormAdditionalPostResponse>) {
        // Only a body with status equal to "success" counts as success; a missing body or any
        // other status posts an error using the body's message, falling back to the raw HTTP
        // response message.
        response.body()?.takeIf { it.status == "success" }
            ?.apply {
                repository.getFormPostResponse().postValue(Resource.success(this))
            } ?: repository.getFormPostResponse().postValue(Resource.error(response.body()?.message ?: response.raw().message))
    }
}
