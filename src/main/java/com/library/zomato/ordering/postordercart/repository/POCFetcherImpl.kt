/*
 * Fetches post-order cart data by calling PostOrderCartApi with the query map and returning the
 * response field of the result.
 */
package com.library.zomato.ordering.postordercart.repository

import com.library.zomato.commonskit.ZomatoNetworkHelper
import com.library.zomato.ordering.postordercart.api.PostOrderCartApi
import java.io.Serializable

class POCFetcherImpl : POCFetcher {
    /**
     * The service is created once for each fetcher instance, when the fetcher is constructed.
     */
    val api = ZomatoNetworkHelper.createService(PostOrderCartApi::class.java)

    override suspend fun fetchPOCData(query: HashMap<String, String>?): Serializable? {
        return api.fetchPostOrderCart(query).response
    }
}
