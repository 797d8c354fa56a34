/*
 * Turns the result of a form-submit network call into `Resource` states on the repository's
 * form-post LiveData, following the same rules as the fetch callback. A failure posts a bare
 * error. A body with status "success" posts success. Anything else posts an error with the body
 * message or the HTTP status message.
 */
package com.zomato.edition.form.schedule.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import retrofit2.Call
import retrofit2.Response

/**
 * Form Post Callback
 */

class FormPostCallback(private val repo: ScheduleRepository) : BaseRetrofitCallback<EditionFormPostResponseModel>() {

    override fun onFailureImpl(
        call: Call<EditionFormPostResponseModel>?,
        error: Throwable?
    ) {
        repo.getFormPostResponse().postValue(Resource.error())
    }

    override fun onResponseImpl(
        call: Call<EditionFormPostResponseModel>,
        response: Response<EditionFormPostResponseModel>
    ) {
        // The elvis branch is reached only when the body is absent or its status is not exactly
        // "success", since `apply` yields the body itself.
        response.body()?.takeIf {
            it.status == "success"
        }?.apply {
            repo.getFormPostResponse().postValue(Resource.success(this))
        } ?: run {
            val errorMessage = response.body()?.message ?: response.raw().message
            repo.getFormPostResponse().postValue(Resource.error(errorMessage))
        }
    }
}
