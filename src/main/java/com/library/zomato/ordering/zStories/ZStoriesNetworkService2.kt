package com.library.zomato.ordering.zStories

import com.library.zomato.ordering.zStories.data.ZStoriesResponseData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ApiCallActionData

/**
 * Both methods make the same communicator call; only the declared return type tells raw and typed
 * results apart.
 */
class ZStoriesNetworkService2 : ZStoriesNetworkService {
    override suspend fun postRequest(
        url: String?,
        body: Map<String, Any?>?,
        parsedData: ApiCallActionData?
    ): Any? {
        return ZStoriesNetworkCommunicator.fetchLockdownApiService(url, body, parsedData)
    }

    override suspend fun fetchResponse(
        url: String?,
        body: Map<String, Any?>?,
        parsedData: ApiCallActionData?
    ): Resource<ZStoriesResponseData>? {
        return ZStoriesNetworkCommunicator.fetchLockdownApiService(url, body, parsedData)
    }
}
