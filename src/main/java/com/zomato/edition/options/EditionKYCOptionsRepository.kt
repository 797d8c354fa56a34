/*
 * Loads and submits the KYC options page through the API service, and publishes each result as a
 * Resource on two LiveData streams, one for the page fetch and one for the form post. Each request
 * first posts loading. It then posts success only when the body's status is "success", and
 * otherwise an error carrying the body message or the HTTP reason phrase. The remaining overrides
 * pull parts of the page out of a generic list response by safe cast, and give null for any other
 * response type. Preloaded data can stand in for a fetch by posting straight to the page stream.
 */
package com.zomato.edition.options

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.edition.EditionApiService
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.library.editiontsp.misc.models.EditionKYCOptionsGetResponseModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import retrofit2.Call
import retrofit2.Response

class EditionKYCOptionsRepository : EditionGenericRepositoryInterface {

    private val service: EditionApiService

    override val pageGetResponseLD: MutableLiveData<Resource<EditionBaseResponse?>>
    override val pagePostResponseLD: MutableLiveData<Resource<EditionGenericFormPostResponse?>>

    /**
     * All three fields are assigned here, before any method can run, so fetching and posting
     * always find the same service instance and the same two streams.
     */
    init {
        service = ZomatoNetworkHelper.createService(EditionApiService::class.java)
        pageGetResponseLD = MutableLiveData()
        pagePostResponseLD = MutableLiveData()
    }

    override fun fetchPageDetails(url: String?, requestType: APIRequestType?, postBody: String?) {
        // There is nothing to request without a url.
        url ?: return
        // Loading is posted before the call is enqueued, so observers see it ahead of the result.
        // postValue also lets the callback post from a background thread, and only the latest
        // pending value reaches observers if several arrive before the main thread runs.
        pageGetResponseLD.postValue(Resource.loading())
        service.fetchKycOptions(url, EditionTSPHelper.stringToRequestBody(postBody)).enqueue(object :
            BaseRetrofitCallback<EditionKYCOptionsGetResponseModel>() {
            override fun onFailureImpl(
                call: Call<EditionKYCOptionsGetResponseModel>?,
                t: Throwable?
            ) {
                // A transport or conversion failure becomes an error with no message.
                pageGetResponseLD.postValue(Resource.error())
            }

            override fun onResponseImpl(
                call: Call<EditionKYCOptionsGetResponseModel>,
                response: Response<EditionKYCOptionsGetResponseModel>
            ) {
                val responseBody = response.body()
                // also returns the body, so the elvis branch runs only for a null body or a status
                // other than "success". For example, status "failed" with message "Invalid" posts
                // error("Invalid"), while a null body on an HTTP 500 posts the raw response's
                // reason phrase.
                responseBody?.takeIf { it.status == "success" }?.also {
                    pageGetResponseLD.postValue(Resource.success(it))
                } ?: pageGetResponseLD.postValue(Resource.error(responseBody?.message ?: response.raw().message))
            }
        })
    }

    override fun getCloseButton(baseResponse: EditionBaseResponse?): ButtonData? {
        return null
    }

    override fun getPopupDialog(baseResponse: EditionBaseResponse?): EditionAlertDialogData? {
        // Any response that is not a list response, including null, yields no popup.
        return (baseResponse as? EditionGenericListResponse)?.popupDialog
    }

    override fun getBottomSection(
        baseResponse: EditionBaseResponse?
    ): EditionGenericBottomSectionModel? {
        // The footer, submit, skip and location entries all come from the same list response. A
        // null or differently typed response gives no bottom section at all.
        val genericListResponse = baseResponse as? EditionGenericListResponse ?: return null
        return EditionGenericBottomSectionModel(
            genericListResponse.footerTextData,
            genericListResponse.submitButtonData,
            genericListResponse.skipButtonData,
            genericListResponse.locationModel
        )
    }

    override fun getSubmitAPIData(baseResponse: EditionBaseResponse?): EditionAPIData? {
        return null
    }

    override fun getSubmitButton(baseResponse: EditionBaseResponse?): ButtonData? {
        // This is the same submit button object that getBottomSection places in the bottom
        // section.
        return (baseResponse as? EditionGenericListResponse)?.submitButtonData
    }

    override fun postPageDetails(url: String?, requestType: APIRequestType?, postBody: String?) {
        // There is nothing to send without a url.
        url ?: return
        pagePostResponseLD.postValue(Resource.loading())
        // This works like fetchPageDetails, with the same loading, success check and error
        // fallback, but it uses the post response model and the submit stream.
        service.submitKycOptions(url, EditionTSPHelper.stringToRequestBody(postBody)).enqueue(object :
            BaseRetrofitCallback<EditionKYCOptionsPostResponseModel>() {
            override fun onFailureImpl(
                call: Call<EditionKYCOptionsPostResponseModel>?,
                t: Throwable?
            ) {
                pagePostResponseLD.postValue(Resource.error())
            }

            override fun onResponseImpl(
                call: Call<EditionKYCOptionsPostResponseModel>,
                response: Response<EditionKYCOptionsPostResponseModel>
            ) {
                val responseBody = response.body()
                responseBody?.takeIf { it.status == "success" }?.also {
                    pagePostResponseLD.postValue(Resource.success(it))
                } ?: pagePostResponseLD.postValue(Resource.error(responseBody?.message ?: response.raw().message))
            }
        })
    }

    override fun getItemListResponse(genericBaseResponse: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        // The items list is returned as the response holds it, and is null when the cast fails.
        return (genericBaseResponse as? EditionGenericListResponse)?.items
    }

    override fun getSubmitFooterData(baseResponse: EditionBaseResponse?): TextData? {
        return (baseResponse as? EditionGenericListResponse)?.submitFooterData
    }

    override fun setPreloadedDataInRepo(preloadedData: EditionBaseResponse?) {
        val editCvOptionsResponseModel = preloadedData as? EditionGenericListResponse
        // A null or non-list preloaded value posts an error with no message, so the page stream
        // still gets a result instead of nothing.
        if (editCvOptionsResponseModel == null) {
            pageGetResponseLD.postValue(Resource.error())
            return
        }
        // Preloaded data is posted as success directly, without the status check that network
        // replies go through.
        pageGetResponseLD.postValue(Resource.success(editCvOptionsResponseModel))
    }

}
