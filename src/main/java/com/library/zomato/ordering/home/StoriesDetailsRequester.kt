/*
 * Thin suspend wrapper that posts requests for story details through ZStoriesNetworkService2.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.zStories.ZStoriesNetworkService2
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.OpenStoryClickActionData

class StoriesDetailsRequester(private val dataFetcher: ZStoriesNetworkService2) {

    suspend fun fetchStoriesDetails(
        url: String?,
        data: OpenStoryClickActionData?,
    ): Resource<*> {
        // The url and data are passed through as given, with null as the middle argument, and the
        // Resource is returned as it comes back.
        return dataFetcher.postRequest(url, null, data)
    }
}
