/*
 * Sets RecyclerView item spacing for the gold history list by the data type of each item. The two
 * V2 restaurant card types and order history type2 snippets get base sushi spacing before them and
 * femto spacing after them. Info rail type9 items get femto spacing after them only. All other
 * items get half the configured spacing before them and whatever SpacingItemDecoration gives after
 * them.
 */
package com.application.zomato.gold.newgold.history

import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.mvvm.recyclerview.SpacingItemDecoration
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.inforail.type9.InfoRailType9Data
import com.zomato.ui.lib.organisms.snippets.orderhistory.type2.OrderHistorySnippetType2Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type1.V2RestaurantCardDataType1
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.V2RestaurantCardDataType3

class GoldHistorySpacingDecoration(
    spacing: Int,
    trailingHeaderSpacing: Int? = null
) : SpacingItemDecoration(spacing, trailingHeaderSpacing) {

    override fun getLeadingSpacing(position: Int, parent: RecyclerView): Int {
        // Items are looked up only when the adapter is a UniversalAdapter. Otherwise univData is
        // null and the default half spacing applies.
        val univData = (parent.adapter as? UniversalAdapter)?.getItem(position)
        if (univData != null && (univData is V2RestaurantCardDataType1
                    || univData is V2RestaurantCardDataType3
                    || univData is OrderHistorySnippetType2Data)
        ) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        // Integer division, so with spacing 16 this is 8 and with spacing 15 it is 7.
        return spacing / 2
    }

    override fun getTrailingSpacing(position: Int, parent: RecyclerView): Int? {
        val univData = (parent.adapter as? UniversalAdapter)?.getItem(position)
        if (univData != null && (univData is V2RestaurantCardDataType1 ||
                    univData is V2RestaurantCardDataType3 ||
                    univData is OrderHistorySnippetType2Data ||
                    univData is InfoRailType9Data
                    )
        ) {
            return ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
        }
        // Other items, including info rail type9, use the parent's trailing rule built from
        // trailingHeaderSpacing.
        return super.getTrailingSpacing(position, parent)
    }
}
