/*
 * Declares one Retrofit POST for stories whose path comes per call through @Url and whose body is
 * a map, decoded into ZStoriesAPIData.
 */
package com.library.zomato.ordering.zStories

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.zStories.data.ZStoriesAPIData
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url
import java.util.HashMap

internal interface ZStoriesApi {

    companion object ZStoriesApiUrls {
        /**
         * Unlike the two relative paths below, this one is prefixed with getApiKey(), read once
         * when the companion object is initialised.
         */
        val badgesPageDetailsUrl: String = "${ZomatoNetworkHelper.getApiKey()}gw/gamification/badges/page-details"
        val collectionUrl: String = "gw/stories/collection"
        val feedUrl: String = "gw/stories/feed"
    }

    @POST
    suspend fun getStories(
            @Url url: String,
            @Body params: HashMap<String, Any?>,
    ): ZStoriesAPIData
}
