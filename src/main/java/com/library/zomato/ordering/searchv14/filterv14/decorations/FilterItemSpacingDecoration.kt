/*
 * Adds vertical spacing around checkbox and radio filter rows in a RecyclerView fed by a
 * UniversalAdapter. For those two data types only, getItemOffsets sets a bottom gap of
 * sushi_spacing_page_side and a top gap that depends on position; other rows keep what super
 * leaves.
 */
package com.library.zomato.ordering.searchv14.filterv14.decorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterCheckBoxItemRenderer
import com.library.zomato.ordering.searchv14.filterv14.renderers.FilterRadioButtonItemRenderer
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class FilterItemSpacingDecoration(private val adapter: UniversalAdapter) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val pos = parent.getChildAdapterPosition(view)

        val item = adapter.getItem(pos)

        if (item is FilterCheckBoxItemRenderer.Data || item is FilterRadioButtonItemRenderer.Data) {
            // Only position 0 gets the dimen_18 top gap, so a list that starts with such a row is
            // pushed down, while later rows rely on the previous row's bottom gap.
            if (pos == 0) {
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_18)
            } else {
                outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.dimen_0)
            }

            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_page_side)
        }
    }
}
