/*
 * Sets the bottom offset of filter-search rows in a RecyclerView backed by a UniversalAdapter.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuFilterSearchData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class MenuFilterSearchItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val adapterPosition = parent.getChildAdapterPosition(view)
        val universalAdapter = parent.adapter as? UniversalAdapter ?: return

        // Only MenuFilterSearchData rows change. At adapter position 0 they get the extra spacing
        // below, and anywhere else no bottom gap. Other rows keep the base offsets, and any other
        // adapter type returns without changes.
        if (universalAdapter.getItem(adapterPosition) is MenuFilterSearchData) {
            if (adapterPosition == 0) {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            } else {
                outRect.bottom = 0
            }
        }
    }

}
