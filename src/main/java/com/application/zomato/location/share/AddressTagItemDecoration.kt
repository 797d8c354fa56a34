/*
 * Adds vertical spacing to rows of a RecyclerView backed by a UniversalAdapter, based on each
 * row's item type. Checkbox rows get a base-sized gap on top. Address tag fields get an
 * extra-sized gap above and below.
 */
package com.application.zomato.location.share

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.order.address.v2.models.AddressTagField
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.organisms.snippets.checkbox.type1.CheckBoxModel

class AddressTagItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect,
                   view: View,
                   parent: RecyclerView,
                   state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)
        // With any other adapter type the method returns here, so the view keeps whatever offsets
        // super set.
        val adapter: UniversalAdapter = parent.adapter as? UniversalAdapter ?: return
        // Get item at position
        val item = adapter.getItem(position)
        if (item is CheckBoxModel) {
            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        }
        // An item that matches neither type keeps the default offsets from super.
        if (item is AddressTagField) {
            outRect.top = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
            outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
        }
    }
}
