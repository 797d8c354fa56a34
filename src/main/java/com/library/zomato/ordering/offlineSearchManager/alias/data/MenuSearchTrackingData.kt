/*
 * Tracking payload for a menu search hit: its match type (QUERY by default), the matched word and
 * an optional string-to-int suggestion pill map.
 */
package com.library.zomato.ordering.offlineSearchManager.alias.data

import java.io.Serializable

data class MenuSearchTrackingData (
    val matchType: MatchType = MatchType.QUERY,
    val matchWord: String,
    var suggestionPills: HashMap<String, Int>? = null
) : Serializable {

}
