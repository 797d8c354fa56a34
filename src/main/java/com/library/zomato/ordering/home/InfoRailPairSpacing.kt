/*
 * Picks a horizontal padding pair for an item in adapter.items, based on the item's type and its
 * child position; of the parameters, only position and childPosition are read. An info rail type 5
 * with a background colour or a gradient gets (0, 0). An image text type 29 gets base and macro
 * offsets that swap sides with childPosition. Any other item yields null.
 */
package com.library.zomato.ordering.home

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.imagetext.type29.ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.inforail.type5.InfoRailType5Data

class InfoRailPairSpacing(private val adapter: UniversalAdapter) : (Int, Int, Int, Int, Boolean) -> Pair<Int, Int>? {
    override fun invoke(position: Int, childPosition: Int, gridColumnCount: Int, itemCount: Int, isHorizontalList: Boolean): Pair<Int, Int>? {
        val currentItem = getItemAt(position, adapter.items)
        // Either colour source is enough for the zero pair; a type 5 rail with neither one falls
        // through to the final null.
        if (currentItem is InfoRailType5Data && (currentItem.bgColor != null || currentItem.gradientColorData != null)) {
            return Pair(0, 0)
        } else if (currentItem is ImageTextSnippetDataType29) {
            // Left item gets base/macro horizontal spacing, right item macro/base
            val horizontalPadding =
                if (childPosition == 0) Pair(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                )
                else Pair(
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro),
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                )
            return horizontalPadding
        }

        return null
    }
}
