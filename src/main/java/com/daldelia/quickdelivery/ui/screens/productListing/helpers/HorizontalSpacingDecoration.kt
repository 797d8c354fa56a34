/*
 * Spacing rules that act only on HorizontalRvData items, which get sushi_spacing_base below them
 * and bottom padding. Every other item gets null or false. Top spacing, between spacing, top
 * padding and offset are never set for any position.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.helpers

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.spacing.SpacingHelper
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HorizontalSpacingDecoration(
    val adapter: UniversalAdapter
): SpacingHelper() {

    /**
     * Returns null at every position without consulting the adapter.
     */
    override fun getTopSpacing(position: Int): Int? {
        return null
    }

    override fun getBottomSpacing(position: Int): Int? {
        val item: UniversalRvData? = adapter.getItem(position)
        return if (item is HorizontalRvData)
            ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        else null
    }

    override fun getBetweenSpacing(position: Int): Int? {
        return null
    }

    override fun shouldApplyTopPadding(position: Int): Boolean? = false

    /**
     * Matches getBottomSpacing, so padding is applied exactly where a bottom spacing value exists.
     */
    override fun shouldApplyBottomPadding(position: Int): Boolean? {
        val item: UniversalRvData? = adapter.getItem(position)
        return item is HorizontalRvData
    }

    override fun shouldApplyOffset(position: Int): Boolean? = false
}
