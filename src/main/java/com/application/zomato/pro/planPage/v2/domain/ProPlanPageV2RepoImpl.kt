/*
 * Fetches plan page data through ProApi, adding locale, location and city parameters. It carries a
 * postback value from each response into the next request, so the order of calls on one instance
 * matters.
 */
package com.application.zomato.pro.planPage.v2.domain

import com.application.zomato.pro.common.ProApi
import com.library.zomato.ordering.location.LocationController
import com.zomato.commons.network.utils.NetworkUtils
import com.application.zomato.pro.planPage.v1.data.ProHomePageData

class ProPlanPageV2RepoImpl (private val service: ProApi) : ProPlanPageV2Repo {

    private var postbackParams: String? = null
    override suspend fun fetchPlanPageData(queryParams: HashMap<String, String>): ProHomePageData? {
        val finalQueryParams = hashMapOf<String, String>()
        with(finalQueryParams) {
            putAll(queryParams)
            putAll(NetworkUtils.getLocaleParams())
            // Later puts win, so these override same-named caller keys; with no location the value
            // sent is the text "null".
            put("lat", LocationController.location?.entityLatitude.toString())
            put("lon", LocationController.location?.entityLongitude.toString())
            put("city_id", LocationController.cityId.toString())
        }

        postbackParams?.let {
            finalQueryParams["postback_params"] = it
        }

        val response = service.fetchHomePage(finalQueryParams)
        // A null response or a missing value clears the stored postback.
        postbackParams = response?.postbackParams
        return response
    }
}
