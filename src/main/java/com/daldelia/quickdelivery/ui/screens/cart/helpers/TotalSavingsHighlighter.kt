/*
 * Finds every TotalSavingsData in the list and maps its position to a new TotalSavingsData for
 * StickyItemMapper. The new item is rebuilt from the title, subtitle and value, with true as the
 * last argument.
 */
package com.daldelia.quickdelivery.ui.screens.cart.helpers

import com.calvizo.calvizoCommonsKit.ui.customviews.stickyoverlay.utils.StickyItemMapper
import com.calvizo.calvizoCommonsKit.ui.snippets.typeTotalSavings.TotalSavingsData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

import java.util.ArrayList

class TotalSavingsHighlighter : StickyItemMapper() {
    override fun buildItemIndex(itemList: ArrayList<UniversalRvData>): Map<Int, TotalSavingsData> {
        val itemIndex = mutableMapOf<Int, TotalSavingsData>()

        // Maps each total savings item's position to a sticky copy of it
        itemList.forEachIndexed { index, item ->
            if ( item is TotalSavingsData) {
                // Keys are list indexes, so savings at index 7 is stored under 7; a list without
                // savings gives an empty map.
                itemIndex[index] =
                    TotalSavingsData(item.title, item.subtitle, item.value, true)
            }
        }

        return itemIndex
    }
}
