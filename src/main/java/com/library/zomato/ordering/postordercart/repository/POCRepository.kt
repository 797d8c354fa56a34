/*
 * Declares a suspending fetch that returns a typed POCResponse, or null, for an optional query
 * map.
 */
package com.library.zomato.ordering.postordercart.repository

import com.library.zomato.ordering.postordercart.data.POCResponse

interface POCRepository {
    suspend fun fetchPOCData(query: HashMap<String, String>?): POCResponse?
}
