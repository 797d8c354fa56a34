package com.zomato.library.editiontsp.cardactivation

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.misc.models.EditionOTPRequestModel
import com.zomato.library.editiontsp.misc.repositories.EditionGenericListRepository
import com.zomato.library.editiontsp.network.EditionTSPCallback
import retrofit2.Call
import retrofit2.Response

/**
 * The card activation page: fetched from url as a generic list page, and the OTP request sent to
 * the same url, its result going to otpResponseLD. The url is the one the page was opened with;
 * without one each call ends in an error.
 */
class EditionCardActivationRepository(service: EditionApiService, val url: String? = null) :
    EditionGenericListRepository(service) {

    val otpResponseLD = MutableLiveData<Resource<EditionCardActivationSubmitResponse>>()

    fun submitOtpRequest(request: EditionOTPRequestModel) {
        val pageUrl = url ?: run {
            otpResponseLD.postValue(Resource.error())
            return
        }
        otpResponseLD.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.submitCardActivationOtp(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, request)
            .enqueue(CardActivationOtpCallback(this))
    }
}

/** Only status "success" counts; otherwise the body's message, else the HTTP status message. */
class CardActivationOtpCallback(val repository: EditionCardActivationRepository) :
    EditionTSPCallback<EditionCardActivationSubmitResponse>() {

    override fun handleResponse(call: Call<EditionCardActivationSubmitResponse>, response: Response<EditionCardActivationSubmitResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            repository.otpResponseLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.otpResponseLD.postValue(Resource.success(body))
    }

    override fun showFailure(call: Call<EditionCardActivationSubmitResponse>, t: Throwable, message: String) {
        repository.otpResponseLD.postValue(Resource.error(message))
    }
}
