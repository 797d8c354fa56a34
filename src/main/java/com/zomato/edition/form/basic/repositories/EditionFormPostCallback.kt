/*
 * Delivers the outcome of the submission sent by EditionFormRepository.postForm to the form-post
 * LiveData; a success there is what makes the view model start status polling.
 */
package com.zomato.edition.form.basic.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import retrofit2.Call
import retrofit2.Response

class EditionFormPostCallback(private val repository: EditionFormRepository):BaseRetrofitCallback<EditionFormPostResponseModel>() {

    override fun onFailureImpl(call: Call<EditionFormPostResponseModel>?, t: Throwable?) {
        repository.getFormPostResponse().postValue(Resource.error())
    }

    override fun onResponseImpl(call: Call<EditionFormPostResponseModel>,
                                response: Response<EditionFormPostResponseModel>) {
        // Only the literal status "success" counts, regardless of HTTP code.
        if (response.body()?.status == "success"){
            repository.getFormPostResponse().postValue(Resource.success(response.body()))
        } else{
            val message = response.body()?.message ?: response.message()
            // Unlike the get callback, the error keeps the response body with the message, so
            // postStatus observers can still read what the server returned with a rejection.
            repository.getFormPostResponse().postValue(Resource.error(message, response.body()))
        }
    }
}
