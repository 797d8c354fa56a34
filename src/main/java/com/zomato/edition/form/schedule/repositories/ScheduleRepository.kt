/*
 * Implements the schedule form's repository contract by pairing an inner `FormRepository`, which
 * holds the LiveData, with direct API calls. `fetchForm` and `postForm` post a loading state and
 * then enqueue a request. Their callbacks later post success or error to the same LiveData that
 * the view model observes. The selection form takes a separate path: `ScheduleFormViewModel` uses
 * the public `editionApi` and `pendingCall` here to issue and cancel those requests itself.
 * `ScheduleFormGetCallback` then writes the results into `getSelectionForm()`.
 */
package com.zomato.edition.form.schedule.repositories

import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionApiService
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.form.base.models.FormGetRequestModel
import com.zomato.edition.form.base.repo.FormRepository
import com.zomato.edition.form.base.repo.FormRepositoryContract
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.edition.form.schedule.models.EditionFormScheduleGetRequestModel
import com.zomato.edition.form.schedule.models.EditionFormSchedulePostRequestModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.FormPostRequestModel
import retrofit2.Call

class ScheduleRepository : FormRepositoryContract<EditionFormScheduleGetRequestModel,
        EditionFormGetResponseModel,
        EditionFormSchedulePostRequestModel,
        EditionFormPostResponseModel> {

    /**
     * All three LiveData streams live in this inner repository; the getters below only forward to
     * it.
     */
    private val formRepository: FormRepository<EditionFormScheduleGetRequestModel,
            EditionFormGetResponseModel,
            EditionFormSchedulePostRequestModel,
            EditionFormPostResponseModel>
    = FormRepository()

    /**
     * Holds the latest selection-form request so the next `fetchSchedule` can cancel it.
     * `fetchForm` and `postForm` do not record their calls here.
     */
    var pendingCall: Call<EditionFormGetResponseModel>? = null
    /**
     * One API service per repository instance. It is public because the view model enqueues
     * selection requests on it directly.
     */
    val editionApi = ZomatoNetworkHelper.createService(EditionApiService::class.java)

    override fun postForm(request: EditionFormSchedulePostRequestModel?) {
        val scheduleFormRequest = request
        // Loading is posted before the request is enqueued, so observers see it before
        // `FormPostCallback` can post the outcome.
        getFormPostResponse().postValue(Resource.loading())
        editionApi.postScheduleForm(
            EditionIntentRouter.appointmentSubmitUrl,
            scheduleFormRequest
        ).enqueue(FormPostCallback(this))
    }

    override fun fetchForm(request: EditionFormScheduleGetRequestModel?) {
        val scheduleFormRequest = request
        // `FormGetCallback` completes this stream with success or error. It feeds
        // `getFormGetResponse()`, not the selection form.
        getFormGetResponse().postValue(Resource.loading())
        editionApi.getScheduleForm(
            EditionIntentRouter.appointmentPageUrl,
            scheduleFormRequest
        ).enqueue(FormGetCallback(this))
    }

    /**
     * Filled only by `ScheduleFormGetCallback`, via the view model's `fetchSchedule`, and never by
     * `fetchForm`.
     */
    override fun getSelectionForm(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.getSelectionForm()
    }

    /**
     * Form Post LiveData
     */
    override fun getFormPostResponse(): MutableLiveData<Resource<EditionFormPostResponseModel>> {
        return formRepository.getFormPostResponse()
    }

    /**
     * Form Get LiveData
     */
    override fun getFormGetResponse(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.getFormGetResponse()
    }
}
