/*
 * Feeds the repository's selection-form LiveData from the call that
 * `ScheduleFormViewModel.fetchSchedule` starts. Success and non-success responses are mapped as in
 * the other form callbacks. Failures of cancelled calls are dropped rather than posted.
 */
package com.zomato.edition.form.schedule.repositories

import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import retrofit2.Call
import retrofit2.Response

class ScheduleFormGetCallback(private val repository: ScheduleRepository) : BaseRetrofitCallback<EditionFormGetResponseModel>()  {

    override fun onFailureImpl(
            call: Call<EditionFormGetResponseModel>?,
            error: Throwable?,
    ) {
        // `fetchSchedule` cancels the previous call before starting a new one. Skipping failures
        // of cancelled calls stops that old call from replacing the newer request's loading state
        // with an error. A null call also posts nothing.
        call?.takeIf {
            !it.isCanceled
        }?.apply {
            repository.getSelectionForm().postValue(Resource.error())
        }
    }

    override fun onResponseImpl(
            call: Call<EditionFormGetResponseModel>,
            response: Response<EditionFormGetResponseModel>,
    ) {
        response.body()?.takeIf {
            it.status == "success"
        }?.apply {
            repository.getSelectionForm().postValue(Resource.success(this))
        } ?: run {
            val errorMessage = response.body()?.message ?: response.raw().message
            repository.getSelectionForm().postValue(Resource.error(errorMessage))
        }
    }
}
