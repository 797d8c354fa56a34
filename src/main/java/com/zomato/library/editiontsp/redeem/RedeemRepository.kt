package com.zomato.library.editiontsp.redeem

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource
import com.zomato.library.editiontsp.EditionApiService
import com.zomato.library.editiontsp.EditionDialogHelper
import com.zomato.library.editiontsp.network.EditionTSPCallback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Response

/**
 * Fetches the redeem page from url and posts the filled form back to it; results go to
 * pageResponseLD and postResponseLD. The url is the one the page was opened with; without one
 * each call ends in an error.
 */
open class RedeemRepository(val service: EditionApiService, private val url: String? = null) {

    val pageResponseLD = MutableLiveData<Resource<EditionRedeemResponse>>()

    val postResponseLD = MutableLiveData<Resource<EditionRedeemPostResponse>>()

    fun fetchRedeemPage() {
        val pageUrl = url ?: run {
            pageResponseLD.postValue(Resource.error())
            return
        }
        pageResponseLD.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.redeemCard(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl)
            .enqueue(RedeemPageCallback(this))
    }

    fun postRedeem(postBody: String) {
        val pageUrl = url ?: run {
            postResponseLD.postValue(Resource.error())
            return
        }
        postResponseLD.postValue(Resource.loading())
        val body = postBody.toRequestBody("application/json; charset=utf-8".toMediaType())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.postRedeem(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, body)
            .enqueue(RedeemPostCallback(this))
    }
}

/** Only status "success" counts; otherwise the body's message, else the HTTP status message. */
class RedeemPageCallback(val repository: RedeemRepository) : EditionTSPCallback<EditionRedeemResponse>() {
    override fun handleResponse(call: Call<EditionRedeemResponse>, response: Response<EditionRedeemResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            repository.pageResponseLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.pageResponseLD.postValue(Resource.success(body))
    }

    override fun showFailure(call: Call<EditionRedeemResponse>, t: Throwable, message: String) {
        repository.pageResponseLD.postValue(Resource.error(message))
    }
}

/**
 * A body is posted as success whatever its status, so its alert and message reach the page; a
 * missing body is an error.
 */
class RedeemPostCallback(val repository: RedeemRepository) : EditionTSPCallback<EditionRedeemPostResponse>() {
    override fun handleResponse(call: Call<EditionRedeemPostResponse>, response: Response<EditionRedeemPostResponse>) {
        val body = response.body()
        if (body == null) {
            repository.postResponseLD.postValue(Resource.error(response.message()))
            return
        }
        repository.postResponseLD.postValue(Resource.success(body))
    }

    override fun showFailure(call: Call<EditionRedeemPostResponse>, t: Throwable, message: String) {
        repository.postResponseLD.postValue(Resource.error(message))
    }
}
