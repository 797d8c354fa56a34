/*
 * Implements the menu service contract by delegating network work: action calls go straight to a
 * shared communicator, while master-data fetches switch to an injectable dispatcher before handing
 * off to fetchMasterDataBody.
 */
package com.library.zomato.ordering.menucart.network

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.api.RestaurantApi
import com.library.zomato.ordering.zStories.ZStoriesNetworkCommunicator
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The dispatcher defaults to Dispatchers.IO, and passing another one changes where fetchMasterData
 * runs.
 */
class ResMenuDataFetcherImpl(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : MenuApiService {

    companion object {
        /**
         * Built once, when the companion initializes, and shared by every instance.
         */
        val apiService = ZomatoNetworkHelper.createService(
            RestaurantApi::class.java
        )
    }

    override suspend fun performAction(url: String, body: ApiCallActionData?): Any? {
        return ZStoriesNetworkCommunicator.fetchLockdownApiService(url, null, body)
    }

    override suspend fun fetchMasterData(
        postBodyParams: Map<String, String>,
        selectedTabId: String,
        postbackParams: String?,
        resId: Int
    ): Any? = withContext(ioDispatcher) {
        return@withContext fetchMasterDataBody(postBodyParams, selectedTabId, postbackParams, resId)
    }
}
