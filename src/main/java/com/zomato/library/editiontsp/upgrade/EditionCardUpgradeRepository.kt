/*
 * Both requests follow the same path: check the url, post loading, then enqueue a callback. The
 * callback posts either success or error to that request's LiveData. The page load writes to the
 * inherited pageGetResponseLD and takes its url as a parameter. The upgrade post writes to its own
 * LiveData and uses the constructor url. The two checks differ: the page load rejects a null or
 * empty url, while the post rejects only null.
 */
package com.zomato.library.editiontsp.upgrade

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
 * The card upgrade page: fetched from url through upgradeCard into pageGetResponseLD, and the
 * upgrade posted back to the same url through postCardUpgrade into postCardUpgradeLD. The url is
 * the one the page was opened with; without one each call ends in an error.
 */
class EditionCardUpgradeRepository(service: EditionApiService, val url: String? = null) :
    EditionGenericListRepository(service) {

    /**
     * This is kept apart from pageGetResponseLD, so a post's loading or error states never replace
     * the loaded page's response.
     */
    val postCardUpgradeLD = MutableLiveData<Resource<EditionCardUpgradePostResponse>>()

    /**
     * requestType is not read. The page is always fetched through upgradeCard with a JSON body,
     * and an empty url ends in an error just like a null one.
     */
    override fun fetchPageDetails(url: String?, requestType: APIRequestType?, postBody: String?) {
        if (url.isNullOrEmpty()) {
            pageGetResponseLD.postValue(Resource.error())
            return
        }
        pageGetResponseLD.postValue(Resource.loading())
        // A null postBody is sent as the empty JSON object "{}".
        val body = (postBody ?: "{}").toRequestBody(JSON)
        // Without a verification listener the referrer is sent as an empty string.
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.upgradeCard(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", url, body)
            .enqueue(CardUpgradePageCallback(this))
    }

    /**
     * postBody is sent as it is, with no check. An empty constructor url passes the null check and
     * is still used for the request.
     */
    fun postCardUpgrade(postBody: String) {
        val pageUrl = url ?: run {
            postCardUpgradeLD.postValue(Resource.error())
            return
        }
        postCardUpgradeLD.postValue(Resource.loading())
        val referrer = EditionDialogHelper.verificationListener?.getReferrer() ?: ""
        service.postCardUpgrade(referrer, "YOUR_CLIENT_SECRET", "YOUR_CLIENT_ID", pageUrl, postBody.toRequestBody(JSON))
            .enqueue(CardUpgradePostCallback(this))
    }

    companion object {
        /**
         * The same media type is used for both request bodies.
         */
        private val JSON = "application/json; charset=utf-8".toMediaType()
    }
}

/** Only status "success" counts; otherwise the body's message, else the HTTP status message. */
class CardUpgradePageCallback(val repository: EditionCardUpgradeRepository) : EditionTSPCallback<EditionCardUpgradeResponse>() {
    /**
     * Retrofit returns a null body for a non-2xx response. For example, an HTTP 500 reaches the
     * first branch and posts an error with response.message().
     */
    override fun handleResponse(call: Call<EditionCardUpgradeResponse>, response: Response<EditionCardUpgradeResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            repository.pageGetResponseLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.pageGetResponseLD.postValue(Resource.success(body))
    }

    /**
     * The message handed to showFailure becomes the error text, and t is not read.
     */
    override fun showFailure(call: Call<EditionCardUpgradeResponse>, t: Throwable, message: String) {
        repository.pageGetResponseLD.postValue(Resource.error(message))
    }
}

/** Only status "success" counts; otherwise the body's message, else the HTTP status message. */
class CardUpgradePostCallback(val repository: EditionCardUpgradeRepository) : EditionTSPCallback<EditionCardUpgradePostResponse>() {
    /**
     * This follows the same rules as the page callback, but the result goes to postCardUpgradeLD.
     */
    override fun handleResponse(call: Call<EditionCardUpgradePostResponse>, response: Response<EditionCardUpgradePostResponse>) {
        val body = response.body()
        if (body == null || body.status != "success") {
            repository.postCardUpgradeLD.postValue(Resource.error(body?.message ?: response.message()))
            return
        }
        repository.postCardUpgradeLD.postValue(Resource.success(body))
    }

    override fun showFailure(call: Call<EditionCardUpgradePostResponse>, t: Throwable, message: String) {
        repository.postCardUpgradeLD.postValue(Resource.error(message))
    }
}
