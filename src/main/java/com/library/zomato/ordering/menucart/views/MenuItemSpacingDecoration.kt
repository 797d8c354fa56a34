/*
 * Gives menu list rows their spacing according to the type of adapter item at each position. Some
 * types get fixed side and bottom gaps, while others depend on being the first row or on their
 * neighbours. Offsets start from the superclass values, and any field a branch does not set keeps
 * that value, as do rows of unlisted types. Lists whose adapter is not a UniversalAdapter get no
 * extra spacing.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.linkeddish.LinkedDishRecommender
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemData
import com.library.zomato.ordering.menucart.rv.data.MenuRecommendedItemDataV2
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.ztextview.MenuSearchAutoSuggestData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type29.V2ImageTextSnippetDataType29
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type70.ZV2ImageTextSnippetType70Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3Type12.ZV3ImageTextSnippetDataType12

class MenuItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        val itemAdapter = parent.adapter as? UniversalAdapter ?: return
        when (itemAdapter.getItem(position)) {
            is MenuFilterSearchData -> {
                // A filter-search row gets a bottom gap only when it is the first row; for
                // example, position 0 gets sushi_spacing_extra and position 3 gets 0.
                outRect.bottom = if (position == 0) ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra) else 0
            }

            is MenuSearchAutoSuggestData -> {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // The first auto-suggest row sits flush at the top, while later ones add a base
                // gap above as well as below.
                outRect.top = if (position == 0) 0 else ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            is ZV2ImageTextSnippetType70Data -> {
                // Both snippet types here get the same base gap on the bottom, left and right.
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            is ZV3ImageTextSnippetDataType12 -> {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            is MenuRecommendedItemData -> {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            is HorizontalRvData -> {
                var space = 0
                // Only a horizontal list whose first entry is a MenuRecommendedItemDataV2 can get
                // a gap; any other horizontal list gets a bottom offset of 0.
                if (getItemAt(0, (itemAdapter.getItem(position) as HorizontalRvData).horizontalListItems)
                    is MenuRecommendedItemDataV2
                ) {
                    // The loose gap is skipped when the next row is a separator, so no gap is
                    // added above it.
                    if (itemAdapter.getItem(position + 1) !is SnippetConfigSeparatorType) {
                        space = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
                    }
                }
                outRect.bottom = space
            }

            is V2ImageTextSnippetDataType29 -> {
                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                outRect.right = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                // The first row gets the femto top gap, and later rows get the base one.
                outRect.top = if (position == 0) {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_femto)
                } else {
                    ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                }
            }

            is SnippetConfigSeparatorType -> {
                // A separator right after a linked-dish card gets a macro top gap; after any other
                // row, its offsets stay unchanged.
                if (LinkedDishRecommender.isLinkedDishCard(itemAdapter.getItem(position - 1)
                            as UniversalRvData?)) {
                    outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                }
            }
        }
    }
}
