/*
 * Delegates to POCFetcher and casts its Serializable result to POCResponse. A null result stays
 * null, and any other type throws ClassCastException.
 */
package com.library.zomato.ordering.postordercart.repository

import com.library.zomato.ordering.postordercart.data.POCResponse

class POCRepositoryImpl(val fetcher: POCFetcher) : POCRepository {
    override suspend fun fetchPOCData(query: HashMap<String, String>?): POCResponse? {
        return fetcher.fetchPOCData(query) as POCResponse?
    }
}
