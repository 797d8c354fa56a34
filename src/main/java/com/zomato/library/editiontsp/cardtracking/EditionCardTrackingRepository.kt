/*
 * Sends the card tracking page fetch and the OTP request as JSON POSTs and reports each one's
 * progress through its own LiveData. Each request posts loading before it is enqueued, and its
 * callback class later posts one success or error into the same stream, so observers see loading
 * first and then a single outcome. fetchPageDetails uses the url it is given, while
 * submitOtpRequest uses the constructor's url.
 */
package com.zomato.library.editiontsp.cardtracking

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.common.APIRequestType
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.network.EditionTSPCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * The card tracking page: fetched from url through trackCard into pageGetResponseLD, and the OTP
 * request sent to the same url into otpResponseLD. The url is the one the page was opened with;
 * without one each call ends in an error.
 */
class EditionCardTrackingRepository(service: EditionApiService, val url: String? = null) :
    EditionGenericListRepository(service) {

    /**
     * Kept apart from pageGetResponseLD so the OTP's loading and error states never replace the
     * page state; the view model reads it for otpTrigger, toastLD and the loading overlay.
     */
    val otpResponseLD = MutableLiveData<Resource<EditionCardTrackingPageOTPPostResponse>>()

    override fun fetchPageDetails(url: String?, requestType: APIRequestType?, postBody: String?) {
        // An empty url fails here too, while submitOtpRequest rejects only a null url.
        if (url.isNullOrEmpty()) {
            pageGetResponseLD.postValue(Resource.error())
            return
        }
        pageGetResponseLD.postValue(Resource.loading())
        // With no verification listener set, the referrer falls back to an empty string rather
        // than aborting the request.
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        // A null postBody is sent as the empty JSON object "{}".
        service.trackCard(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", url, (postBody ?: "{}").toRequestBody(JSON))
            .enqueue(CardTrackingPageCallback(this))
    }

    fun submitOtpRequest(postBody: String) {
        val pageUrl = url ?: run {
            otpResponseLD.postValue(Resource.error())
            return
        }
        otpResponseLD.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.submitCardTrackingOtp(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, postBody.toRequestBody(JSON))
            .enqueue(CardTrackingOtpCallback(this))
    }

    companion object {
        /**
         * Built once and shared by both requests.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

/** Only status "success" counts; otherwise the body's message, else the HTTP status message. */
class CardTrackingPageCallback(val repository: EditionCardTrackingRepository) : EditionTSPCallback<EditionCardTrackingPageResponse>() {
    override fun handleResponse(call: Call<EditionCardTrackingPageResponse>, response: Response<EditionCardTrackingPageResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            // For example, a body with status "failed" and no message yields an error carrying
            // response.message().
            repository.pageGetResponseLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.pageGetResponseLD.postValue(Resource.success(body))
    }

    /**
     * Failures reported by the base callback end the page in an error that carries the message it
     * passes in.
     */
    override fun showFailure(call: Call<EditionCardTrackingPageResponse>, t: Throwable, message: String) {
        repository.pageGetResponseLD.postValue(Resource.error(message))
    }
}

/** Only status "success" counts; otherwise the body's message, else the HTTP status message. */
class CardTrackingOtpCallback(val repository: EditionCardTrackingRepository) : EditionTSPCallback<EditionCardTrackingPageOTPPostResponse>() {
    override fun handleResponse(call: Call<EditionCardTrackingPageOTPPostResponse>, response: Response<EditionCardTrackingPageOTPPostResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            repository.otpResponseLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.otpResponseLD.postValue(Resource.success(body))
    }

    /**
     * Failures end the OTP stream in an error, which toastLD shows, falling back to a generic text
     * when the message is null.
     */
    override fun showFailure(call: Call<EditionCardTrackingPageOTPPostResponse>, t: Throwable, message: String) {
        repository.otpResponseLD.postValue(Resource.error(message))
    }
}
