/*
 * Fetches and submits the additional form over the network, and publishes each request's progress
 * as a Resource in LiveData owned by an inner FormRepository. postForm and fetchForm first post a
 * loading Resource, then enqueue a Retrofit call whose callback (FormPostCallback or
 * FormGetCallback) writes the final success or error into that same LiveData through this class's
 * getters. Observers therefore see loading, then one outcome, on the object returned by
 * getFormGetResponse or getFormPostResponse.
 */
package com.zomato.edition.form.additional.repositories

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.network.Resource
import com.zomato.edition.EditionIntentRouter
import com.zomato.edition.EditionApiService
import com.zomato.edition.form.additional.models.EditionFormAdditionalPostResponse
import com.zomato.edition.form.base.models.FormGetRequestModel
import com.zomato.edition.form.base.repo.FormRepository
import com.zomato.edition.form.base.repo.FormRepositoryContract
import com.zomato.edition.form.basic.models.EditionFormGetRequestModel
import com.zomato.library.editiontsp.misc.models.EditionFormGetResponseModel
import com.zomato.library.editiontsp.misc.models.EditionFormPostRequestModel
import com.zomato.library.editiontsp.misc.models.FormPostRequestModel

class AdditionalFormRepository : FormRepositoryContract<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse> {

    /**
     * Only this repository's LiveData getters are used here, as a shared holder for results; the
     * requests themselves go through editionApi.
     */
    val formRepository: FormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse> =
        FormRepository<EditionFormGetRequestModel, EditionFormGetResponseModel, EditionFormPostRequestModel, EditionFormAdditionalPostResponse>()

    val editionApi: EditionApiService = ZomatoNetworkHelper.createService(EditionApiService::class.java)

    override fun postForm(postRequestModel: EditionFormPostRequestModel?) {
        // A null argument makes this cast throw before any loading state is posted.
        val editionPostRequestModel = postRequestModel as EditionFormPostRequestModel
        // Loading is posted before the call is enqueued so that observers see it ahead of whatever
        // the callback posts.
        getFormPostResponse().postValue(Resource.loading())
        editionApi.postAdditionalForm(EditionIntentRouter.ckycSubmitUrl, editionPostRequestModel).enqueue(FormPostCallback(this))
    }

    override fun fetchForm(getRequestModel: EditionFormGetRequestModel?) {
        getRequestModel as EditionFormGetRequestModel
        getFormGetResponse().postValue(Resource.loading())
        // The GET sends only the page URL, and FormGetCallback writes its outcome back to the
        // get-response LiveData.
        editionApi.getBasicForm(EditionIntentRouter.ckycPageUrl).enqueue(FormGetCallback(this))
    }

    override fun getSelectionForm() = formRepository.getSelectionForm()

    override fun getFormPostResponse() = formRepository.getFormPostResponse()

    override fun getFormGetResponse() = formRepository.getFormGetResponse()
}
