/*
 * Fetches brand referral responses as cold flows that run the network call on the IO dispatcher
 * and emit the response data once per collection. Both public calls build their form through
 * buildRequest, which adds the serialized location and any init-model query params. The page type,
 * set at construction, chooses the endpoint.
 */
package com.application.zomato.brandreferral.repo

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.feed.data.network.util.safeApiCall
import com.library.zomato.ordering.searchv14.SearchRequestFactory
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import okhttp3.FormBody

class BrandReferralRepoImpl(
    private val service: BrandReferralApi,
    private val initModel: BrandReferralInitModel? = null
) : BrandReferralRepository {

    /**
     * Defaults to "info" when there is no init model or page type; only "verify" sends
     * observeReferralInfo to the eligibility check.
     */
    private var pageType = initModel?.pageType ?: "info"
    private val postbackParamsKey = "postback_params"

    override fun collectCoupon(postbackParams: String?): Flow<BrandReferralResponse?> =
        flow {
            val response = safeApiCall { service.play(buildRequest(postbackParams)) }
            emit(response.data)
        }.flowOn(Dispatchers.IO)

    /**
     * Returns the page type string, not a code received from the server.
     */
    override fun getReferralCode(): String {
        return pageType
    }

    override fun observeReferralInfo(): Flow<BrandReferralResponse?> =
        flow {
            val response = safeApiCall {
                when (pageType) {
                    "verify" -> service.checkPlayerEligibility(buildRequest())
                    else -> service.getInfo(buildRequest())
                }
            }
            emit(response.data)
        }.flowOn(Dispatchers.IO)

    private fun buildRequest(postbackParams: String? = null): FormBody {
        val formBodyBuilder = FormBody.Builder().apply {
            add(
                "location",
                ZomatoNetworkHelper.serialize(SearchRequestFactory.buildRequest())
            )
            initModel?.queryParams?.forEach { (key, value) -> add(key, value) }

            // Null and empty strings both skip the key, so no blank postback field is sent.
            if (postbackParams?.isNotEmpty() == true) {
                add(postbackParamsKey, postbackParams)
            }
        }

        return formBodyBuilder.build()
    }

}
