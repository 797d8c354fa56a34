/*
 * Normalizes and tokenizes a raw query once, at construction; isInvalid is true when the
 * normalized text is blank.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import com.library.zomato.ordering.offlineSearchManager.SearchTextUtils

import java.io.Serializable

data class OfflineSearchQuery(
    val originalQuery : String,
) : Serializable{
    val processedQuery : String = SearchTextUtils.normalize(originalQuery)
    val splitWordsList : List<String> = SearchTextUtils.tokenize(processedQuery)

    fun isInvalid() : Boolean = processedQuery.isBlank()
}
