/*
 * Holds the form screen's three result streams: the fetched form, a selection form and the post
 * result, each wrapped in Resource. Each MutableLiveData is created lazily on first access. The
 * getters then return that same instance every time, so all observers and writers share one holder
 * per stream.
 */
package com.zomato.edition.form.base.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface

class FormRepository<
        FormGetRequestModel: com.zomato.edition.form.base.models.FormGetRequestModel,
        FormGetResponse: APIResponseInterface,
        FormPostRequestModel: com.zomato.library.editiontsp.misc.models.FormPostRequestModel,
        FormPostResponse: APIResponseInterface
        > : FormRepositoryContract<FormGetRequestModel,FormGetResponse,FormPostRequestModel,FormPostResponse> {

    private val formGetResponseLD: MutableLiveData<Resource<FormGetResponse>> by lazy {
        MutableLiveData<Resource<FormGetResponse>>()
    }

    // This stream uses the fetch response type, so a selection form arrives in the same response
    // shape as the main form.
    private val selectionFormLD: MutableLiveData<Resource<FormGetResponse>> by lazy {
        MutableLiveData<Resource<FormGetResponse>>()
    }

    private val formPostResponseLD: MutableLiveData<Resource<FormPostResponse>> by lazy {
        MutableLiveData<Resource<FormPostResponse>>()
    }

    override fun getSelectionForm(): MutableLiveData<Resource<FormGetResponse>> {
        return selectionFormLD
    }

    override fun getFormPostResponse(): MutableLiveData<Resource<FormPostResponse>> {
        return formPostResponseLD
    }

    override fun getFormGetResponse(): MutableLiveData<Resource<FormGetResponse>> {
        return formGetResponseLD
    }

    override fun postForm(request: FormPostRequestModel?) {
    }

    override fun fetchForm(request: FormGetRequestModel?) {
    }
}
