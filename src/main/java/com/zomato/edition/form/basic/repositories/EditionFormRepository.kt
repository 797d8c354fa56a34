/*
 * Serves as the data source for the basic edition form: it takes its form LiveData from a generic
 * FormRepository and sends fetch and submit calls through EditionApiService, whose callbacks post
 * results back into those LiveData. It also holds the LiveData for poll and field results and the
 * current status poller, which the view model replaces after each successful submission and stops
 * when cleared. The lifecycle owner is kept so that poller can be started against it.
 */
package com.zomato.edition.form.basic.repositories

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.EditionApiService
import com.zomato.edition.form.base.models.FormGetRequestModel
import com.zomato.edition.form.base.repo.FormRepository
import com.zomato.edition.form.base.repo.FormRepositoryContract
import com.zomato.edition.form.basic.models.EditionFieldResponse
import com.zomato.edition.form.basic.models.EditionFormBasicPollerModel
import com.zomato.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.edition.form.basic.models.EditionFormPostResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormPostRequestModel
import com.zomato.library.editiontsp.misc.models.FormPostRequestModel

class EditionFormRepository(val lifecycleOwner: LifecycleOwner) :
    FormRepositoryContract<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormPostResponseModel> {
    /**
     * The form LiveData come from this instance, so the callbacks and the view model reach them
     * only through the getters below.
     */
    private val formRepository = FormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormPostResponseModel>()
    /**
     * The view model stops the current poller before assigning a new one and sets this to null
     * when cleared.
     */
    var poller: EditionFormBasicPoller? = null
    val editionService: EditionApiService = ZomatoNetworkHelper.createService(EditionApiService::class.java)
    val pollerLiveData = MutableLiveData<Resource<EditionFormBasicPollerModel>>()
    val fieldLiveData = MutableLiveData<Resource<EditionFieldResponse>>()

    override fun getSelectionForm(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.getSelectionForm()
    }

    override fun getFormPostResponse(): MutableLiveData<Resource<EditionFormPostResponseModel>> {
        return formRepository.getFormPostResponse()
    }

    override fun getFormGetResponse(): MutableLiveData<Resource<EditionFormGetResponseModel>> {
        return formRepository.getFormGetResponse()
    }

    override fun postForm(model: EditionFormPostRequestModel?) {
        // Precondition: model must be non-null, since casting null to the non-null type throws
        // before anything is posted.
        model as EditionFormPostRequestModel

        // Loading is posted first so the callback's later success or error replaces it.
        getFormPostResponse().postValue(Resource.loading())
        editionService.postForm(EditionIntentRouter.qdeSubmitUrl, model).enqueue(
            EditionFormPostCallback(
                this
            )
        )
    }

    override fun fetchForm(model: EditionFormGetRequestModel?) {
        // Same non-null precondition as postForm; the request itself is built from qdePageUrl
        // alone.
        model as EditionFormGetRequestModel

        getFormGetResponse().postValue(Resource.loading())
        editionService.getBasicForm(EditionIntentRouter.qdePageUrl).enqueue(
            EditionFormGetCallback(
                this
            )
        )
    }

}
