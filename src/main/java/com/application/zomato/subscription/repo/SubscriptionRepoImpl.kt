/*
 * Builds a JSON POST for a subscription page and returns the parsed response as a cold flow that
 * runs on the IO dispatcher. The page type picks one of four gateway paths, each prefixed with the
 * network helper's API key. The request map is filled in this order: serialized location, optional
 * init-model query params, postback params, then the fields of a JSON body. Because HashMap.put
 * replaces existing keys, a later source overrides an earlier one. The call goes through
 * safeApiCall, and the flow emits the data it returns.
 */
package com.application.zomato.subscription.repo

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import com.zomato.commons.logging.CrashReporter
import com.zomato.commons.network.GsonHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

class SubscriptionRepoImpl(
    private val service: SubscriptionApi,
    private val initModel: SubscriptionsInitModel? = null,
) : SubscriptionRepo {

    companion object {
        /**
         * The key is read once, when the companion object initializes, and is reused by every path
         * below.
         */
        private val apiKey = ZomatoNetworkHelper.getApiKey()

        val introPath = "${apiKey}gw/subscription/intro"
        val verifyPath = "${apiKey}gw/subscription/verify"
        val statusPath = "${apiKey}gw/subscription/status"
        val membershipPath = "${apiKey}gw/subscription/membership"
    }
    override fun fetchPageContent(
        pageType: String?,
        postbackParams: String?,
        postBody: String?,
        shouldAppendDeeplinkParams: Boolean,
    ): Flow<SubscriptionResponse?> {
        return flow {
            val response = safeApiCall {
                // A null or unknown page type falls back to intro; for example, "member" selects
                // membershipPath, while "members" selects introPath.
                val path = when(pageType) {
                    null -> introPath
                    "verify" -> verifyPath
                    "status" -> statusPath
                    "member" -> membershipPath
                    else -> introPath
                }
                val map = hashMapOf<String, String>().apply {
                    put("location", ZomatoNetworkHelper.serialize(SearchRequestFactory.buildRequest()))
                    // Query params are copied only when the caller asks for them and the init
                    // model has params; a "location" key among them replaces the serialized
                    // location.
                    if (shouldAppendDeeplinkParams) {
                        initModel?.queryParams?.forEach { (key, value) ->
                            put(key, value)
                        }
                    }
                    if (!postbackParams.isNullOrEmpty()) {
                        put(postbackParamsKey, postbackParams)
                    }
                    // A body that fails to parse as a string map is logged and adds nothing. A
                    // parsed pair such as "a":"1" overrides any earlier key a.
                    postBody?.let { body ->
                        @Suppress("UNCHECKED_CAST")
                        val bodyMap = try {
                            (ZomatoNetworkHelper.getGson()
                                .fromJson(body, StringMapTypeToken().type) as Map<String, String>)
                        } catch (ex: Exception) {
                            CrashReporter.logException(ex)
                            emptyMap()
                        }
                        for ((key, value) in bodyMap) {
                            put(key, value)
                        }
                    }
                }

                val jsonRequestString = GsonHelper.toJson(map, "Zomato")
                val body = jsonRequestString.toRequestBody(jsonContentType.toMediaType())
                service.postSubscriptionPage(path, body)
            }

            // Emits safeApiCall's data once the call returns; that data may be null.
            emit(response.data)
        }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Declared after fetchPageContent, but it is read only inside the flow lambda, which runs
     * after construction, so the value is already set.
     */
    private val postbackParamsKey = "postback_params"

    private val jsonContentType = "application/json; charset=utf-8"
}
