/*
 * Backs generic list pages through the same repository interface as the form repository, reporting
 * on pageGetResponseLD. fetchPageDetails rejects a null or empty url with an error. Otherwise it
 * posts loading and then fetches the page with getGenericList (GET) or submitGenericList (POST),
 * each with its own callback that receives this repository. postPageDetails does nothing, so this
 * class never updates pagePostResponseLD. Each getter casts the response to
 * EditionGenericListResponse and returns null for anything else.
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
import com.zomato.library.editiontsp.misc.models.EditionGenericFormPostResponse
import com.zomato.library.editiontsp.misc.models.EditionGenericListResponse
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

open class EditionGenericListRepository(val service: EditionApiService, private val isOnboardingFlow:Boolean = false) :
    EditionGenericRepositoryInterface, Serializable {

    override val pageGetResponseLD = MutableLiveData<Resource<EditionBaseResponse?>>()

    override val pagePostResponseLD = MutableLiveData<Resource<EditionGenericFormPostResponse?>>()

    override fun fetchPageDetails(url: String?, requestType: APIRequestType?, postBody: String?) {

        // Unlike the form repository, both "" and null post an error rather than returning
        // silently.
        if (url.isNullOrEmpty()) {
           pageGetResponseLD.postValue(Resource.error())
            return
        }

        // The loading state is published only after the url passes the check; a null or unlisted
        // request type sends nothing after it.
        pageGetResponseLD.postValue(Resource.loading())

        when(requestType){
            APIRequestType.GET->{
                val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
                val call = service.getGenericList(
                    referrer,
                    "YOUR_CLIENT_SECRET",
                    "YOUR_CLIENT_ID",
                    url
                )

                call.enqueue(EditionGenericListCallback(this))
            }
            APIRequestType.POST->{
                // A null postBody becomes "{}". Invalid JSON makes JSONObject throw before any
                // request is sent.
                val RequestBody = JSONObject(postBody ?: "{}").toString()
                    .toRequestBody("application/json; charset=utf-8".toMediaType())

                val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
                val call = service.submitGenericList(
                    referrer,
                    "YOUR_CLIENT_SECRET",
                    "YOUR_CLIENT_ID",url,RequestBody)

                call.enqueue(EditionGenericListPageCallback(this))
            }
            else->{

            }
        }

    }

    /**
     * Left empty, so list pages report nothing on the post stream.
     */
    override fun postPageDetails(url: String?, requestType: APIRequestType?, postBody: String?) {

    }



    /**
     * Builds the bottom section from the response's footer text, submit button, skip button and
     * location model, in that order.
     */
    override fun getBottomSection(response: EditionBaseResponse?): EditionGenericBottomSectionModel? {
        return (response as? EditionGenericListResponse)?.let {
            EditionGenericBottomSectionModel(
                it.footerTextData,
                it.submitButtonData,
                    it.skipButtonData,
                it.locationModel
            )
        }
    }

    override fun getCloseButton(response: EditionBaseResponse?): ButtonData? {
        return (response as? EditionGenericListResponse)?.closeButton

    }

    override fun getItemListResponse(response: EditionBaseResponse?): List<EditionGenericListDeserializer.TypeData>? {
        return (response as? EditionGenericListResponse)?.items
    }

    override fun getPopupDialog(response: EditionBaseResponse?): EditionAlertDialogData? {
        return (response as? EditionGenericListResponse)?.popupDialog
    }

    /**
     * List pages never supply submit API data.
     */
    override fun getSubmitAPIData(response: EditionBaseResponse?): EditionAPIData? = null

    override fun getSubmitButton(response: EditionBaseResponse?): ButtonData? {
        return (response as? EditionGenericListResponse)?.submitButtonData
    }

    override fun getSubmitFooterData(response: EditionBaseResponse?): TextData? {
        return (response as? EditionGenericListResponse)?.submitFooterData
    }

    /**
     * Null or wrongly typed preloaded data posts an error with no message; a list response is
     * posted as success.
     */
    override fun setPreloadedDataInRepo(preloadedData: EditionBaseResponse?) {
        val response = preloadedData as? EditionGenericListResponse
        if (response == null) {
            pageGetResponseLD.postValue(Resource.error())
            return
        }
        pageGetResponseLD.postValue(Resource.success(response))
    }
}
