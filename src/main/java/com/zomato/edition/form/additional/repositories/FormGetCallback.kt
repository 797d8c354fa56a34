/*
 * Turns the result of the form GET into the final Resource on the repository's get-response
 * LiveData, which replaces the loading state that fetchForm posted.
 */
package com.zomato.edition.form.additional.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import retrofit2.Call
import retrofit2.Response

class FormGetCallback(val repository: AdditionalFormRepository) : BaseRetrofitCallback<EditionFormGetResponseModel>() {

    override fun onFailureImpl(call: Call<EditionFormGetResponseModel>?, t: Throwable?) {
        repository.getFormGetResponse().postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionFormGetResponseModel>, response: Response<EditionFormGetResponseModel>) {
        // Success needs a body whose status is exactly "success"; otherwise the error carries the
        // body's message, or, with no body or message (say a 500 with an empty body), the raw HTTP
        // status message.
        response.body()?.takeIf { it.status == "success" }
            ?.apply {
                repository.getFormGetResponse().postValue(Resource.success(this))
            } ?: repository.getFormGetResponse().postValue(Resource.error(response.body()?.message ?: response.raw().message))
    }
}
