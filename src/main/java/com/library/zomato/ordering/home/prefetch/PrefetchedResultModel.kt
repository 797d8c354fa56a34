/*
 * Holds one tab's result set with its saved view state, applied filters, fetch time and tracking
 * flags, so it can be shown again later.
 */
package com.library.zomato.ordering.home.prefetch

import android.os.Parcelable
import com.library.zomato.ordering.searchv14.data.SearchAPIResponse
import com.library.zomato.ordering.searchv14.data.SearchData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable
import java.util.ArrayList

class PrefetchedResultModel : Serializable {
    var resultId: String? = null
    var results: ArrayList<SnippetResponseData> = arrayListOf()
    /**
     * A set, so a filter applied twice is kept once.
     */
    var appliedFilterList: MutableSet<String> = mutableSetOf()
    var currentState : Parcelable? = null
    var isValidNow: Boolean = true
    var prefetchedAt: Long = 0L
    var filterInfo: SearchData.FilterInfo? = null
    var isPrefetchedResult = false
    /**
     * Passed as uniqueName in "pre_loaded" tracking events.
     */
    var resultUniqueId: String? = null
    var isTracked: Boolean = false
    var searchResponse : SearchAPIResponse? = null
}
