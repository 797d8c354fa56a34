package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Both methods make the same communicator call and return its Resource; the url is the cache key
 * of stored params.
 */
class ZStoriesNetworkService2 : ZStoriesNetworkService {
    override suspend fun postRequest(
        url: String?,
        body: Map<String, Any?>?,
        parsedData: ApiCallActionData?
    ): Resource<ZStoriesResponseData> {
        return ZStoriesNetworkCommunicator.fetchLockdownApiService(url.orEmpty(), body, parsedData)
    }

    override suspend fun fetchResponse(
        url: String?,
        body: Map<String, Any?>?,
        parsedData: ApiCallActionData?
    ): Resource<ZStoriesResponseData> {
        return ZStoriesNetworkCommunicator.fetchLockdownApiService(url.orEmpty(), body, parsedData)
    }
}
