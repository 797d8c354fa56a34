/*
 * Declares what a form repository offers, generic over the fetch request and response types and
 * the post request and response types. Callers start work with fetchForm or postForm and read the
 * results through the MutableLiveData getters, which carry Resource-wrapped values.
 */
package com.zomato.edition.form.base.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.misc.interfaces.APIResponseInterface

interface FormRepositoryContract<FormGetRequestModel: com.zomato.edition.form.base.models.FormGetRequestModel,
        FormGetResponse: APIResponseInterface,
        FormPostRequestModel: com.zomato.library.editiontsp.misc.models.FormPostRequestModel,
        FormPostResponse: APIResponseInterface
        > {

    fun getSelectionForm() : MutableLiveData<Resource<FormGetResponse>>
    fun postForm(formPostRequestModel: FormPostRequestModel?)
    /** The schedule form's submit under the name the click dispatcher uses: the same as postForm. */
    fun postScheduleForm(formPostRequestModel: FormPostRequestModel?) = postForm(formPostRequestModel)
    // The request is nullable, and the contract leaves the handling of null to each
    // implementation.
    fun fetchForm(request: FormGetRequestModel?)
    fun getFormPostResponse() : MutableLiveData<Resource<FormPostResponse>>
    fun getFormGetResponse() : MutableLiveData<Resource<FormGetResponse>>
}
