/*
 * Fetches reward and scratch-card pages from the injected ReferralScratchCardApi and wraps each
 * reply in a Resource. Each fetch method builds a parameter map from locale params, an optional
 * postback string and a use-case or service_type tag. It then switches to the IO dispatcher, calls
 * one service method and turns a "success" status into Resource.success with the response, and any
 * other status into Resource.error. Most methods also catch exceptions and return the generic
 * "something went wrong" message. The injected service is the only shared state, so the methods
 * can be called in any order.
 */
package com.library.zomato.ordering.referralScratchCard

import android.os.Bundle
import com.application.zomato.R
import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.SharedPrefs
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MultipartBody

class ReferralScratchCardRepoImpl(
    @JvmField val referralPageService: ReferralScratchCardApi
) : ReferralScratchCardRepository {

    companion object {
        // Sends every entry of the map as a form-data part
        @JvmStatic
        fun buildRequestUrl(referralRepoImpl: ReferralScratchCardRepoImpl, queryParams: HashMap<String, *>): MultipartBody {
            val urlBuilder = MultipartBody.Builder()
            urlBuilder.setType(MultipartBody.FORM)
            for (key in queryParams.keys) {
                // Each value is sent through toString, so the Int 1 becomes "1" and a null value
                // becomes the text "null".
                urlBuilder.addFormDataPart(key, queryParams[key].toString())
            }
            return urlBuilder.build()
        }
    }

    override suspend fun fetchScratchCard(
        postbackParams: String?,
        tapAction: Bundle?
    ): Resource<ReferralScratchCardDataWrapper> {
        // Locale params are added first, so the use_case, source and postback_params entries put
        // later replace any locale entry with the same key.
        val params = hashMapOf<String, String>().apply {
            putAll(NetworkUtils.getLocaleParams())
        }

        // These pairs go into the multipart body, not the params map. country_id falls back to 1
        // when nothing is stored under app_start_countryId.
        val queryParams: HashMap<String, String> = hashMapOf(
            "use_case" to "nu_referral",
            "country_id" to SharedPrefs.getInt("app_start_countryId", 1).toString()
        )


        // The bundle only changes the params map. The multipart body always carries use_case
        // "nu_referral", even when the bundle holds another use case. A missing key falls back to
        // the given default.
        tapAction?.let { bundle ->

            val useCase = bundle.getString("use_case", "nu_referral")
            params["use_case"] = useCase

            val source = bundle.getString(
                "source",
                "crystal"
            )
            params.put("source", source)
        }


        postbackParams?.let { params["postback_params"] =  it }

        // withContext returns the value of the try or catch branch, so the network call runs off
        // the caller's dispatcher and the Resource goes back to the suspended caller.
        return withContext(Dispatchers.IO) {
            try {
                val response = referralPageService.getRewardPage(params, buildRequestUrl(this@ReferralScratchCardRepoImpl, queryParams = queryParams))
                // Status is lowercased before the check, so "SUCCESS" passes. A null status gives
                // null, which fails the check and leads to the error branch.
                if(response.status?.lowercase() == "success") {
                    Resource.success(response)
                } else {
                    // A non-success reply gives an error without a message, while a thrown
                    // exception gives the generic message.
                    Resource.error()
                }
            } catch (exception : Exception) {
                Resource.error(message = ResourceHelper.getString(R.string.something_went_wrong_generic))
            }
        }
    }

    override suspend fun fetchScratchCardDetails(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val params = hashMapOf<String, Any>().apply {
            // postback_params is put before the locale params, so a locale entry with the same key
            // would replace it.
            postbackParams?.let { put("postback_params", it) }
            putAll(NetworkUtils.getLocaleParams())
        }
        return withContext(Dispatchers.IO) {
            // Locale params reach the service twice: once inside params and once as the second
            // argument.
            val response = referralPageService.getGamificationRewards(params, NetworkUtils.getLocaleParams())
            val body = response.body()
            // The body is read from a response wrapper and may be null. Only the exact lowercase
            // "success" counts.
            if (body != null && body.status == "success") {
                Resource.success(body)
            } else {
                Resource.error()
            }
        }
    }

    override suspend fun fetchAllScratchCards(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val params = hashMapOf<String, Any>().apply {
            postbackParams?.let { put("postback_params", it) }
            // fetchRewardPage calls the same getAllScratchCards endpoint. The only difference is
            // service_type, "zpay" here and "loyalty" there.
            put("service_type", "zpay")
            putAll(NetworkUtils.getLocaleParams())
        }

        return withContext(Dispatchers.IO) {
            try {
                val response = referralPageService.getAllScratchCards(params)
                // This check is case-sensitive, unlike the lowercase comparison in
                // fetchScratchCard.
                if (response.status == "success") {
                    Resource.success(response)
                } else {
                    Resource.error()
                }
            } catch (e: Exception) {
                Resource.error<ReferralScratchCardDataWrapper>(
                    message = ResourceHelper.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override suspend fun fetchGamificationRewards(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val params = hashMapOf<String, Any>().apply {
            postbackParams?.let { put("postback_params", it) }
            put("service_type", "trivia")
            putAll(NetworkUtils.getLocaleParams())
        }

        return withContext(Dispatchers.IO) {
            try {
                // The full URL is the value returned by ZomatoNetworkHelper.getApiKey followed by
                // the trivia coupons path, and it is sent through postRewardPageByUrl.
                val URL = "${ZomatoNetworkHelper.getApiKey()}gw/gamification/trivia/coupons/page-details"
                val response =
                    referralPageService.postRewardPageByUrl(URL, params)
                if (response.status == "success") {
                    Resource.success(response)
                } else {
                    // Here a non-success status also carries the generic message, the same as the
                    // exception path.
                    Resource.error<ReferralScratchCardDataWrapper>(
                        message = ResourceHelper.getString(R.string.something_went_wrong_generic)
                    )
                }
            }catch (exception: Exception) {
                Resource.error<ReferralScratchCardDataWrapper>(
                    message = ResourceHelper.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override suspend fun fetchRewardsForUrl(
        postbackParams: String?,
        endpointType: String?,
        planName: String?
    ): Resource<ReferralScratchCardDataWrapper> {
        // service_type and the optional plan_name travel as a separate query map. The body map
        // holds only postback and locale entries.
        val queryParams = hashMapOf("service_type" to "zpl")


        val params = hashMapOf<String, Any>().apply {
            postbackParams?.let { put("postback_params", it) }
            putAll(NetworkUtils.getLocaleParams())
        }

        planName?.let {
            queryParams["plan_name"] = it
        }

        return withContext(Dispatchers.IO) {
            try {
                // Only the exact, case-sensitive value "gateway" selects getZplRewards. A null
                // endpointType or any other value goes to getRewards.
                val response = if (endpointType?.equals("gateway") == true) {
                    referralPageService.getZplRewards(params, queryParams)
                } else {
                    referralPageService.getRewards(params, queryParams)
                }

                // The null check handles a null response from either service method, which then
                // returns a plain Resource.error.
                if (response != null && response.status == "success") {
                    Resource.success(response)
                } else {
                    Resource.error()
                }
            } catch (e: Exception) {
                Resource.error<ReferralScratchCardDataWrapper>(
                    message = ResourceHelper.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }

    override suspend fun fetchZplRewards(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        // Locale params go in first, so the fixed use_case, country_id, subzone and postback
        // entries put after them win on a clash.
        val params = hashMapOf<String, String>().apply {
            putAll(NetworkUtils.getLocaleParams())
            put("use_case", "restaurant_rewards")
            put(
                "country_id",
                SharedPrefs.getInt("app_start_countryId", 1).toString()
            )
            put(
                "delivery_subzone_id",
                LocationController.location?.place?.deliverySubzoneId.toString()
            )
            postbackParams?.let {
                put("postback_params", it)
            }
        }

        return withContext(Dispatchers.IO) {
            try {
                // The URL is built the same way as in fetchGamificationRewards, but with the
                // reward_page path and fetchRewardPageByUrl.
                val URL = "${ZomatoNetworkHelper.getApiKey()}gw/reward/reward_page"
                val response = referralPageService.fetchRewardPageByUrl(
                    fullUrl = URL,
                    params = params
                )
                // The status is lowercased, as in fetchScratchCard, and both failure paths return
                // the generic message.
                if (response.status?.lowercase() == "success") {
                    Resource.success(response)
                } else {
                    Resource.error<ReferralScratchCardDataWrapper>(
                        message = ResourceHelper.getString(R.string.something_went_wrong_generic)
                    )
                }
            } catch (e: Exception) {
                Resource.error<ReferralScratchCardDataWrapper>(
                    message = ResourceHelper.getString(R.string.something_went_wrong_generic)
                )
            }
        }
    }


    override suspend fun fetchRewardPage(postbackParams: String?): Resource<ReferralScratchCardDataWrapper> {
        val params = hashMapOf<String, Any>().apply {
            postbackParams?.let { put("postback_params", it) }
            // Same request as fetchAllScratchCards except for service_type "loyalty", which asks
            // the shared endpoint for a different page.
            put("service_type", "loyalty")
            putAll(NetworkUtils.getLocaleParams())
        }

        return withContext(Dispatchers.IO){
        try {
            val response = referralPageService.getAllScratchCards(params)
            if (response.status == "success") {
                Resource.success(response)
            } else {
                Resource.error()
            }
        } catch (exception: Exception) {
            Resource.error<ReferralScratchCardDataWrapper>(
                message = ResourceHelper.getString(R.string.something_went_wrong_generic)
            )
        }


        }
    }
}
