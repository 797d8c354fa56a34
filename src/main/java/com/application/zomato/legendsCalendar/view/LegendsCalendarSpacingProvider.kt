/*
 * Supplies the RecyclerView spacing for each list item on the calendar page. It looks up the item
 * at the position in the fragment's adapter, picks a vertical dimension resource from the item's
 * type, and hands four dimension ids to DineUtils to build the configuration. It reads the
 * fragment's adapter on every call.
 */
package com.application.zomato.legendsCalendar.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.dine.DineUtils
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.organisms.snippets.crystal.data.EmptySnippetData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type1.V2ImageTextSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.textsnippet.type16.TextSnippetType16Data
import com.zomato.ui.lib.utils.rv.data.SnippetHeaderType4DataV2

/**
 * Holds the fragment only to reach its adapter at layout time, so the adapter may be swapped or
 * null without rebuilding this provider.
 */
class LegendsCalendarSpacingProvider(@JvmField val fragment: LegendsCalendarFragment) : SpacingItemDecoration.SpacingProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView
    ): SpacingConfiguration {
        // If the adapter is null, item is null and falls through to the else branch.
        val item = fragment.adapter?.getItem(position)
        val startOffset = R.dimen.sushi_spacing_page_side

        // Only TextSnippetType16Data maps to dimen_0; every other branch, including else, yields
        // sushi_spacing_page_side. A TextSnippetType16Data item therefore gets (page_side,
        // dimen_0, page_side, page_side).
        val verticalOffset = when (item) {
            is TextSnippetType16Data -> R.dimen.dimen_0
            is EmptySnippetData -> R.dimen.sushi_spacing_page_side
            is SnippetHeaderType4DataV2 -> R.dimen.sushi_spacing_page_side
            is V2ImageTextSnippetDataType1 -> R.dimen.sushi_spacing_page_side
            else -> R.dimen.sushi_spacing_page_side
        }

        // startOffset fills the first, third and fourth arguments; only the second varies by item
        // type.
        return DineUtils.getSpacingConfiguration(startOffset, verticalOffset, startOffset, startOffset)
    }
}
