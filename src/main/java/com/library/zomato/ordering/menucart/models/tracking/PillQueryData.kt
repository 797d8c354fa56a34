/*
 * Pairs a query string with its suggestion pill as one Serializable value.
 */
package com.library.zomato.ordering.menucart.models.tracking

import java.io.Serializable

data class PillQueryData(
    val query: String,
    val suggestionPillMiniModel: SuggestionPillMiniModel
) : Serializable
