/*
 * A matcher's score for one document, with the text it matched.
 */
package com.library.zomato.ordering.offlineSearchManager.models

import java.io.Serializable

open class QueryMatcherScoreData(
    open val score: Double,
    val textMatched: String
) : Serializable
