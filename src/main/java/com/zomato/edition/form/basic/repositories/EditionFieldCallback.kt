/*
 * Turns the outcome of a Retrofit call for field data into a Resource posted on the repository's
 * fieldLiveData, which the view model maps into field status, result and loader values.
 */
package com.zomato.edition.form.basic.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.form.basic.models.EditionFieldResponse
import retrofit2.Call
import retrofit2.Response

class EditionFieldCallback(
    val repository: EditionFormRepository
) : BaseRetrofitCallback<EditionFieldResponse>() {

    override fun onFailureImpl(call: Call<EditionFieldResponse>, t: Throwable?) {
        repository.fieldLiveData.postValue(Resource.error<EditionFieldResponse>())
    }

    override fun onResponseImpl(call: Call<EditionFieldResponse>, response: Response<EditionFieldResponse>) {
        // Only a body whose status is exactly "success" counts; a null body or any other status
        // goes to the error branch.
        if (response.body()?.status == "success") {
            repository.fieldLiveData.postValue(Resource.success(response.body()))
        } else {
            // Prefers the server's message and falls back to the HTTP status message.
            val message = response.body()?.message ?: response.message()
            repository.fieldLiveData.postValue(Resource.error(message))
        }
    }
}
