package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

interface ZStoriesNetworkService {
    /**
     * The result comes wrapped in a Resource. The repository passes the post body (or null) as
     * url, and a nullable query map and error action.
     */
    suspend fun fetchResponse(
        url: String?,
        params: Map<String, Any?>?,
        action: ApiCallActionData?
    ): Resource<ZStoriesResponseData>

    suspend fun postRequest(url: String?, params: Map<String, Any?>?, action: ApiCallActionData?): Resource<ZStoriesResponseData>
}
