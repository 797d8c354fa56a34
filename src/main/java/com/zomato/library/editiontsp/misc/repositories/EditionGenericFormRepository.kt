/*
 * Loads a generic form page and submits form data over the network, publishing results through two
 * LiveData streams. fetchPageDetails posts loading to pageGetResponseLD and then loads the page,
 * either by GET through loadPage or by POST with a JSON body. postPageDetails posts loading to
 * pagePostResponseLD and sends the body through submitGenericForm. Each getter casts an
 * EditionBaseResponse to EditionGenericFormGetResponse and reads one part of it, so any other
 * response type yields null. setPreloadedDataInRepo publishes a response the caller already holds,
 * with no request.
 */
package com.zomato.library.editiontsp.misc.repositories

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.helpers.EditionGenericListDeserializer
import com.zomato.library.editiontsp.misc.interfaces.EditionBaseResponse
import com.zomato.library.editiontsp.misc.interfaces.EditionGenericRepositoryInterface
import com.zomato.library.editiontsp.misc.models.EditionAPIData
import com.zomato.library.editiontsp.misc.models.EditionAlertDialogData
import com.zomato.library.editiontsp.misc.models.EditionGenericBottomSectionModel
import com.zomato.library.editiontsp.misc.models.EditionGenericFormGetResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.network.EditionTSPCallback
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.Response

open class EditionGenericFormRepository(val service: EditionApiService, private val isOnboardingFlow: Boolean = false) :
        EditionGenericRepositoryInterface {

    /**
     * Both streams are updated with postValue, so updates may arrive from any thread; observers
     * see loading first, then success or error.
     */
    override val pageGetResponseLD = MutableLiveData<Resource<EditionBaseResponse?>>()
    override val pagePostResponseLD = MutableLiveData<Resource<EditionGenericFormPostResponse?>>()


    /**
     * Does not post loading itself, because both callers already do. When no verification listener
     * exists, the referrer is an empty string.
     */
    fun loadPage(url: String) {

        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        val call = service.getGenericForm(
            referrer,
            "YOUR_CLIENT_SECRET",
            "YOUR_CLIENT_ID", url
        )

        call.enqueue(object : EditionTSPCallback<EditionGenericFormGetResponse>() {
            override fun handleResponse(
                call: Call<EditionGenericFormGetResponse>,
                response: Response<EditionGenericFormGetResponse>
            ) {
                // The result counts as success only if the body is non-null and its status is
                // exactly "success". Otherwise the error text is the body's message, or the raw
                // HTTP status message when that is null or blank. For example, a body with status
                // "fail" and an empty message posts an error carrying the HTTP reason phrase.
                response.body()?.takeIf {
                    it.status == "success"
                }?.let {
                    pageGetResponseLD.postValue(Resource.success(it))
                } ?: run {
                    pageGetResponseLD.postValue(Resource.error(response.body()?.message.takeUnless { it.isNullOrBlank() } ?: response.raw().message))
                }
            }

            // Failures with no usable response land here, and the supplied message is forwarded
            // unchanged.
            override fun showFailure(
                call: Call<EditionGenericFormGetResponse>,
                t: Throwable,
                errorMessage: String
            ) {
                pageGetResponseLD.postValue(Resource.error(errorMessage))
            }

        })
    }

    override fun fetchPageDetails(url: String?, requestType: APIRequestType?, postBody: String?) {
        // There is nothing to request without a url.
        url ?: return
            // Loading is posted before the request type is checked, so a null or unlisted type
            // leaves loading posted and sends nothing.
            pageGetResponseLD.postValue(Resource.loading())


        when(requestType){
            APIRequestType.GET->{
                loadPage(url)
            }
            APIRequestType.POST->{
                // A null postBody becomes "{}". A body that is not valid JSON makes JSONObject
                // throw on the calling thread before any request goes out.
                val RequestBody = JSONObject(postBody ?: "{}").toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
                val call = service.getGenericFormWithBody(
                    referrer,
                    "YOUR_CLIENT_SECRET",
                    "YOUR_CLIENT_ID", url,RequestBody)

                // A POST fetch uses getGenericFormWithBody and a separate callback class, while a
                // GET uses the inline callback in loadPage.
                call.enqueue(EditionGenericFormGetCallback(this))

            }
            else->{

            }
        }

    }

        /**
         * Loading goes to pagePostResponseLD here, but the GET branch reuses loadPage, which
         * reports to pageGetResponseLD.
         */
        override fun postPageDetails(
            url: String?,
            requestType: APIRequestType?,
            postBody: String?
        ) {
            // There is nothing to send without a url.
            url ?: return
              pagePostResponseLD.postValue(Resource.loading())

            when(requestType){
                APIRequestType.GET->{
                    loadPage(url)
                }
                APIRequestType.POST->{
                    val RequestBody = JSONObject(postBody ?: "{}").toString()
                        .toRequestBody("application/json; charset=utf-8".toMediaType())

                    val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
                    val call = service.submitGenericForm(
                        referrer,
                        "YOUR_CLIENT_SECRET",
                        "YOUR_CLIENT_ID", url,RequestBody)

                    call.enqueue(EditionGenericFormPostCallback(this))

                }
                else->{

                }
            }
        }

    /**
     * Form pages provide neither a bottom section nor a popup dialog, so this returns null for any
     * input.
     */
    override fun getBottomSection(response: EditionBaseResponse?): EditionGenericBottomSectionModel? = null

    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? {
        return (response as? EditionGenericFormGetResponse)?.closeButton
    }

    override fun getItemListResponse(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        // Returns null when the response is not a form response or its form is missing.
        return (response as? EditionGenericFormGetResponse)?.form?.formFieldList
    }

    override fun getPopupDialog(response: EditionBaseResponse?): EditionAlertDialogData?  = null

    override fun getSubmitAPIData(response: EditionBaseResponse?): EditionAPIData? {
        return (response as? EditionGenericFormGetResponse)?.submitAction
    }

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? {
        return (response as? EditionGenericFormGetResponse)?.submitButton
    }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? {
        return (response as? EditionGenericFormGetResponse)?.submitFooterData
    }

    /**
     * Null or wrongly typed preloaded data posts an error with no message instead of success.
     */
    override fun setPreloadedDataInRepo(preloadedData: EditionBaseResponse?) {
        val response = preloadedData as? EditionGenericFormGetResponse
        if (response == null) {
            pageGetResponseLD.postValue(Resource.error())
            return
        }
        pageGetResponseLD.postValue(Resource.success(response))
    }
}
