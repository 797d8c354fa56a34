/*
 * Wraps a searchable item with a boosting score, an id and text fields that are normalized and
 * tokenized once, when each field is built.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import com.library.zomato.ordering.offlineSearchManager.SearchTextUtils
import com.zomato.commons.helpers.getOrNull

import java.io.Serializable

data class OfflineSearchDocument<T>(
    val data : T,
    val fields : List<SearchField>,
    val boostingScore : Double = 0.0,
    val id : String
) : Serializable {

    /**
     * Single-field form, where boostingScore keeps its 0.0 default.
     */
    constructor(data: T, field: SearchField, id: String)
    : this(data, listOf(field), id = id)

    class SearchField (
        originalData : String,
        val weight : Float = 1.0f,
        isPairGenerationEnabled : Boolean = true
    ){
        val processedText = SearchTextUtils.normalize(originalData)
        val words = SearchTextUtils.tokenize(processedText)
        // Joins each word to the next one, and the last word is joined to an empty string, so
        // ["veg","burger"] gives ["vegburger","burger"].
        val wordPairs = words.mapIndexed{ idx,word->
            "$word${words.getOrNull(idx + 1) ?: ""}"
        }.toList()

        fun isBlank() : Boolean = processedText.isBlank()
    }
}
