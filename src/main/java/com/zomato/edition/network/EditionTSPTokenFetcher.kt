/*
 * Requests a token from the SDK init URL and caches it in a process-wide field. The boolean
 * reports whether the HTTP call succeeded, not whether a token arrived.
 */
package com.zomato.edition.network

import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.edition.EditionApiService
import com.zomato.edition.EditionIntentRouter
import com.zomato.library.editiontsp.misc.EditionTSPHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

object EditionTSPTokenFetcher {

    /**
     * Created once, when the object is first accessed.
     */
    private val api = RetrofitHelper.createRetrofitService<EditionApiService>(
        EditionApiService::class.java,
        "Zomato"
    )

    /**
     * Overwritten only when a response carries a non-null token, so a token-less success keeps the
     * previous value.
     */
    var fetchedToken: String? = null

    suspend fun fetchTSPToken(retryCountLeft: Int): Boolean {
        val inputObj = JSONObject("{}")
        inputObj.put("retry_count_left", retryCountLeft)

        // The network call runs on the IO dispatcher, so callers may suspend from the main thread.
        // Exceptions from the call are not caught here.
        return withContext(Dispatchers.IO) {
            val response = api.fetchTspToken(
                EditionIntentRouter.sdkInitUrl,
                EditionTSPHelper.toJsonRequestBody(inputObj)
            )

            val result = response.body()
            if (response.isSuccessful && result != null) {
                result.editionTSPToken?.let {
                    fetchedToken = it
                }
                true

            } else {
                false
            }
        }
    }
}
