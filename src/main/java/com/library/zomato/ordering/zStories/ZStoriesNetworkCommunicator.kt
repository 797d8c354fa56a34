/*
 * Builds a stories request body and fetches stories on the IO dispatcher, wrapping the outcome in
 * a Resource. Caller parameters are merged with a map stored under the cache key, and then the
 * current coordinates are added. The URL is a fixed page URL unless a load-more action supplies a
 * path. Null responses, non-success statuses, missing details and thrown errors all become error
 * resources.
 */
package com.library.zomato.ordering.zStories

import android.text.TextUtils
import com.application.zomato.R
import com.library.zomato.commonskit.NetworkHelper
import com.library.zomato.ordering.location.LocationController
import com.library.zomato.ordering.searchv14.LatLongPostBody
import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object ZStoriesNetworkCommunicator {

    /**
     * Built lazily, so no service is created until the first fetch.
     */
    private val apiService: ZStoriesApi by lazy {
        NetworkHelper.createService(ZStoriesApi::class.java)
    }

    suspend fun fetchLockdownApiService(
            cacheKey: String,
            bodyParams: Map<String, Any?>?,
            loadMoreData: ApiCallActionData?
    ): Resource<ZStoriesResponseData> {
        val finalMap = HashMap<String, Any?>()

        // A null or empty stored map adds nothing to the request.
        val stories = NetworkHelper.getStoredObject(
                LinkedHashMap::class.java,
                cacheKey
        ) as Map<String, Any?>?

        if (bodyParams != null && bodyParams.isNotEmpty()) {
            finalMap.putAll(bodyParams)
        }

        // Merged after bodyParams, so a stored value replaces a caller value with the same key.
        if (stories != null && stories.isNotEmpty()) {
            finalMap.putAll(stories)
        }

        // Prefer the user-defined coordinates, fall back to the entity's.
        val latitude = LocationController.getCurrentLocation()?.userDefinedLatitude
                ?: LocationController.getCurrentLocation()?.entityLatitude
        val longitude = LocationController.getCurrentLocation()?.userDefinedLongitude
                ?: LocationController.getCurrentLocation()?.entityLongitude

        val latLongPostBody = LatLongPostBody(latitude, longitude)

        // Set after both merges, so this always overrides any "coordinates" key they supplied.
        finalMap["coordinates"] = latLongPostBody

        // With no load-more URL the fixed page URL is used; otherwise a path such as
        // "stories?page=2" is appended to the base URL.
        val customParam: String = if (loadMoreData?.url == null) {
            ZStoriesApi.badgesPageDetailsUrl
        } else {
            NetworkHelper.getBaseUrl() + loadMoreData.url
        }

        return withContext(Dispatchers.IO) {
            try {
                val response = apiService.getStories(customParam, finalMap)
                if (response != null) {
                    // Details are used only when status is exactly "success"; otherwise a
                    // non-empty server message beats the default text.
                    val successData = if (response.status == "success") response else null
                    successData?.storyDetailsResponse?.let {
                        Resource.success(it)
                    } ?: run {
                        val message =
                            ResourceHelper.getString(R.string.story_no_data_available)
                        Resource.error(
                            if (!TextUtils.isEmpty(response.message)) response.message else message
                        )
                    }
                } else {
                    Resource.error(ResourceHelper.getString(R.string.story_no_data_available))
                }
            } catch (e: Exception) {
                // Any thrown error collapses to the default message.
                Resource.error(ResourceHelper.getString(R.string.story_no_data_available))
            }
        }
    }
}
