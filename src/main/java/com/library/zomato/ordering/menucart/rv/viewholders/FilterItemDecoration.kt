/*
 * Spaces the items of the horizontal filter list in SearchFilterViewHolder. Only the last filter
 * gets end spacing, and the last one is found by counting the owner's filterSearchData.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper

class FilterItemDecoration(private val owner: SearchFilterViewHolder)  : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, position: Int, parent: RecyclerView) {
        // Zeroing the rect first keeps the right offset at zero for every item but the last.
        outRect.set(0,0,0,0)
        outRect.left = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        outRect.bottom = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_base)
        outRect.top = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_extra)
        // index of the last filter, -1 when there are none
        val dataSize = (owner.filterSearchData?.availableFilters?.size ?: 0) - 1
        // With 3 filters the last index is 2, so only position 2 gets right spacing. With no data
        // the index is -1 and no position matches.
        if (dataSize == position) {
            outRect.right = ResourceHelper.getDimensionPixelSize(R.dimen.sushi_spacing_macro)
        }
    }
}
