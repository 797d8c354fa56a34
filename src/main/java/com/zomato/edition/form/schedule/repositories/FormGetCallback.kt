/*
 * Turns the result of a form-fetch network call into `Resource` states on the repository's
 * form-get LiveData. A transport failure posts an error with no message. A response posts success
 * only when it has a body whose status is exactly "success". Otherwise it posts an error carrying
 * the body's message, or the raw HTTP status message when that is missing. `postValue` is used so
 * the callback may run off the main thread.
 */
package com.zomato.edition.form.schedule.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import retrofit2.Call
import retrofit2.Response

class FormGetCallback(private val repository: ScheduleRepository) : BaseRetrofitCallback<EditionFormGetResponseModel>()  {

    override fun onFailureImpl(
            call: Call<EditionFormGetResponseModel>?,
            error: Throwable?,
    ) {
        repository.getFormGetResponse().postValue(Resource.error())
    }

    override fun onResponseImpl(
            call: Call<EditionFormGetResponseModel>,
            response: Response<EditionFormGetResponseModel>,
    ) {
        // `apply` returns the non-null body, so `run` executes only when the body is null or its
        // status differs. For example, a 500 with no body posts an error with the HTTP reason
        // phrase, while a body with status "failed" and message "x" posts error("x").
        response.body()?.takeIf {
            it.status == "success"
        }?.apply {
            repository.getFormGetResponse().postValue(Resource.success(this))
        } ?: run {
            val errorMessage = response.body()?.message ?: response.raw().message
            repository.getFormGetResponse().postValue(Resource.error(errorMessage))
        }
    }
}
