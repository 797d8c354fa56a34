/*
 * Serializable tally for one parent snippet and its children: count of additional info fetched,
 * child total, best savings with its child index, and a processed flag.
 */
package com.library.zomato.ordering.offerwall.data

import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class PromoParentChildHelper(
    val parent: SnippetResponseData? = null,
    var parentId: String? = null,
    var additionalInfoFetchedCount: Int? = null,
    val childCount: Int? = null,
    var maxSavingsValue: Double? = null,
    var maxSavingsChildIndex: Int? = null,
    var childrenProcessed: Boolean? = null

) : Serializable
