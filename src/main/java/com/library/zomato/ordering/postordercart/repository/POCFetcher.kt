/*
 * Declares a suspending fetch that turns optional query parameters into a Serializable result.
 */
package com.library.zomato.ordering.postordercart.repository

import java.io.Serializable

interface POCFetcher {
    suspend fun fetchPOCData(query: HashMap<String, String>?): Serializable?
}
