/*
 * Bundles a parsed auto-suggest reply with a separate entity list in one Serializable object.
 */
package com.library.zomato.ordering.searchv14.data

import java.io.Serializable
import java.util.ArrayList

class AutoSuggestCachedResponse : Serializable {
    var response: AutoSuggestAPIResponse? = null
    var entities: ArrayList<AutoSuggestData.TypeData>? = null
}
