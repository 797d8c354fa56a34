/*
 * Implements GenericListingRepository over GenericListingApi, turning Retrofit and poller
 * callbacks into LiveData updates that observers read through the getters. fetchListing sets
 * loading and then success or error on the listing LiveData. startPolling runs a
 * GenericListingLifecyclePoller whose first reported result or failure goes to the polling
 * LiveData and ends the poll. deleteDocument sets either the server's ActionItemData or a generic
 * toast action. The listing and polling URLs share one prefix: the string from
 * ZomatoNetworkHelper.getApiKey(), then baseUrl, then the optional queryParams.
 */
package com.application.zomato.user.genericlisting.repo

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.user.genericlisting.api.GenericListingApi
import com.application.zomato.user.genericlisting.data.DeleteDocumentRequest
import com.application.zomato.user.genericlisting.data.GenericListingResponse
import com.application.zomato.user.genericlisting.data.GenericResponseAction
import com.application.zomato.user.genericlisting.utils.GenericListingLifecyclePoller
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.commons.network.retrofit.BaseRetrofitCallback
import com.zomato.commons.polling.LifecycleAwarePoller
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.action.ToastActionData
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * When requestBody is non-null it is sent as a JSON body and postbackParams are not sent;
 * otherwise postbackParams travel as the postback_params query parameter.
 */
class GenericListingRepositoryImpl(
    val baseUrl: String?,
    val queryParams: String?,
    val postbackParams: String?,
    val requestBody: String?,
    val genericListingApi: GenericListingApi
) : GenericListingRepository {

    /**
     * Listing, action and polling results live in separate LiveData, so a poll result never
     * overwrites the listing state.
     */
    private val listingLiveDataInternal: MutableLiveData<Resource<GenericListingResponse>> =
        MutableLiveData()
    private val actionLiveDataInternal: MutableLiveData<ActionItemData> = MutableLiveData()
    private val pollingLiveDataInternal: MutableLiveData<Resource<GenericListingResponse>> =
        MutableLiveData()
    /**
     * These hold the latest request of each kind so that a repeated fetchListing or deleteDocument
     * can cancel the previous one first.
     */
    private var listingCall: Call<GenericListingResponse>? = null
    private var deleteCall: Call<GenericResponseAction>? = null
    /**
     * stopPolling stops and clears this poller, and the next startPolling builds a fresh one.
     */
    private var poller: GenericListingLifecyclePoller? = null

    override fun getListingLiveData(): MutableLiveData<Resource<GenericListingResponse>> =
        listingLiveDataInternal

    override fun getActionLiveData(): MutableLiveData<ActionItemData> = actionLiveDataInternal

    override fun getPollingLiveData(): MutableLiveData<Resource<GenericListingResponse>> =
        pollingLiveDataInternal

    override fun startPolling() {
        // Without a baseUrl nothing is polled, and the polling LiveData keeps its previous value.
        if (baseUrl == null) {
            return
        }
        // Example: with prefix P, baseUrl "v1/list" and queryParams "a=1", the URL is
        // "Pv1/list?a=1"; with queryParams null it is just "Pv1/list".
        val finalUrl =
            "${ZomatoNetworkHelper.getApiKey()}$baseUrl${if (queryParams != null) "?$queryParams" else ""}"
        // The !! holds because this literal is a valid media type, so toMediaTypeOrNull returns
        // non-null.
        val mediaType: MediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
        // As in fetchListing, without a requestBody the postbackParams go in the query and the
        // body is empty.
        val body = requestBody?.toRequestBody(mediaType) ?: "".toRequestBody()
        // Example: with requestBody null and postbackParams "x", "Pv1/list?a=1" becomes
        // "Pv1/list?a=1&postback_params=x", with the value URL-encoded by Uri.Builder.
        poller = GenericListingLifecyclePoller(
            if (requestBody != null || postbackParams == null) finalUrl
            else Uri.parse(finalUrl).buildUpon().appendQueryParameter("postback_params", postbackParams).build().toString(),
            body,
            pollingLiveDataInternal
        )
        // explicitStart registers the callback below, and each of its outcomes calls explicitStop,
        // so polling ends after the first reported success or failure.
        poller?.explicitStart(callback = object :
            LifecycleAwarePoller.Callback {
            override fun onSuccess(t: Any?) {
                // Successfully polled a response.
                val response = t as GenericListingResponse?
                if (response?.results.isNullOrEmpty() &&
                    response?.genericListingResponseData?.results.isNullOrEmpty()) {
                    // postValue is used here so that these callbacks may run off the main thread.
                    pollingLiveDataInternal.postValue(Resource.error())
                } else {
                    pollingLiveDataInternal.postValue(Resource.success(response))
                }
                // Stop polling
                poller?.explicitStop()
            }

            // The exception is not passed on; observers only see Resource.error().
            override fun onFailure(e: Exception?) {
                // Stop the polling and set the LiveData as Failure.
                pollingLiveDataInternal.postValue(Resource.error())
                poller?.explicitStop()
            }
        })
    }

    /**
     * Does nothing when no poller exists.
     */
    override fun stopPolling() {
        poller?.explicitStop()
        poller = null
    }

    override fun fetchListing() {
        // setValue requires the main thread, so fetchListing must be called there; observers see
        // loading before the request starts.
        listingLiveDataInternal.value = Resource.loading()
        // Cancels any earlier listing request so that listingCall only tracks the newest one.
        listingCall?.cancel()
        val finalUrl =
            "${ZomatoNetworkHelper.getApiKey()}$baseUrl${if (queryParams != null) "?$queryParams" else ""}"
        if (requestBody != null) {
            val mediaType: MediaType = "application/json; charset=utf-8".toMediaTypeOrNull()!!
            // requestBody is already a String, so toString() leaves it unchanged; postbackParams
            // are not sent in this branch.
            val body = requestBody.toString().toRequestBody(mediaType)
            listingCall = genericListingApi.fetchListingWithBody(finalUrl, body)
        } else {
            // Retrofit drops a null @Query value, so when postbackParams is null the URL carries
            // only queryParams.
            listingCall = genericListingApi.fetchListingWithParams(finalUrl, postbackParams)
        }
        listingCall?.enqueue(object : BaseRetrofitCallback<GenericListingResponse>() {
            override fun onResponseImpl(
                call: Call<GenericListingResponse>,
                response: Response<GenericListingResponse>?
            ) {
                val responseBody: GenericListingResponse? = response?.body()
                // Success needs a non-null results list at the top level or inside response. An
                // empty list still counts as success here, unlike in polling. A null body fails
                // both checks and yields an error.
                if (responseBody?.results == null &&
                    responseBody?.genericListingResponseData?.results == null) {
                    listingLiveDataInternal.value = Resource.error()
                } else {
                    if(responseBody != null) {
                        listingLiveDataInternal.value = Resource.success(responseBody)
                    } else {
                        listingLiveDataInternal.value = Resource.error()
                    }
                }
            }

            // Network failures reach observers only as Resource.error(); the Throwable is not
            // passed on.
            override fun onFailureImpl(call: Call<GenericListingResponse>, t: Throwable) {
                listingLiveDataInternal.value = Resource.error()
            }

        })
    }

    /**
     * deleteActionDataString is sent as the document_id field of the JSON request body.
     */
    override fun deleteDocument(deleteActionDataString: String) {
        deleteCall?.cancel()
        // The delete path is fixed and uses none of baseUrl, queryParams or postbackParams.
        val url = "${ZomatoNetworkHelper.getApiKey()}gw/user/documents/delete"
        deleteCall = genericListingApi.deleteDocument(url, DeleteDocumentRequest(deleteActionDataString))
        deleteCall?.enqueue(object : BaseRetrofitCallback<GenericResponseAction>() {
            override fun onResponseImpl(
                call: Call<GenericResponseAction>,
                response: Response<GenericResponseAction>?
            ) {
                // Only actionData is read and status is not checked, so any non-null
                // response_action is forwarded whatever the status says.
                val model = response?.body()?.actionData
                if (model != null) {
                    actionLiveDataInternal.value = model
                } else {
                    // A missing body or action becomes a show_toast action with the generic error
                    // string, so observers of the action LiveData handle errors the same way as
                    // server actions.
                    actionLiveDataInternal.value = ActionItemData(
                        "show_toast",
                        ToastActionData(message = ResourceHelper.getString(R.string.something_went_wrong_generic))
                    )
                }

            }

            // Transport failures produce the same toast action as an empty response.
            override fun onFailureImpl(call: Call<GenericResponseAction>, t: Throwable) {
                actionLiveDataInternal.value = ActionItemData(
                    "show_toast",
                    ToastActionData(message = ResourceHelper.getString(R.string.something_went_wrong_generic))
                )
            }

        })
    }

}
