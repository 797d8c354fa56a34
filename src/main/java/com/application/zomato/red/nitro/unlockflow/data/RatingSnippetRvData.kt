/*
 * A data-class row with an optional list of rating snippets, null by default, which equals
 * compares.
 */
package com.application.zomato.red.nitro.unlockflow.data

import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData

data class RatingSnippetRvData(
    val ratingSnippetItemData: List<RatingSnippetItemData>? = null
) : RecyclerItem {
    override fun getType(): Int {
        return 9999
    }
}
