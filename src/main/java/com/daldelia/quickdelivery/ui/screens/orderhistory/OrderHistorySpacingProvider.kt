/*
 * Sets RecyclerView spacing for each adapter item. Items of type ImageTextSnippetDataType43 get a
 * top offset of R.dimen.size_80 and top padding, and every other item gets a top spacing of 0.
 */
package com.daldelia.quickdelivery.ui.screens.orderhistory

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type43.ImageTextSnippetDataType43

class OrderHistorySpacingProvider(private val adapter: UniversalAdapter) : SpacingHelper() {

    override fun getTopSpacing(position: Int): Int? {
        return when (adapter.getItem(position)) {
            is ImageTextSnippetDataType43 -> ResourceHelper.getDimensionPixelOffset(R.dimen.size_80)
            else -> 0
        }
    }

    /**
     * For other items this returns null rather than false, while getTopSpacing returns 0 for them.
     */
    override fun shouldApplyTopPadding(position: Int): Boolean? {
        return when (adapter.getItem(position)) {
            is ImageTextSnippetDataType43 -> true
            else -> null
        }
    }

}
