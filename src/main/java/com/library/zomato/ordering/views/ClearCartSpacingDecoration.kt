/*
 * Sets the gap around each row of the clear-cart sheet's list by the type of data the sheet's
 * adapter holds at that row. Previous-order rails get a loose bottom gap. Type-10 image-text
 * snippets get a mini left inset and a base bottom gap. Every other row keeps the offsets the
 * superclass leaves.
 */
package com.library.zomato.ordering.views

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.PreviousOrderRailRVData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type10.V2ImageTextSnippetDataType10

class ClearCartSpacingDecoration(
    private val bottomSheet: ClearCartBottomSheet
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)

        val position = parent.getChildAdapterPosition(view)

        // When the sheet has no adapter the subject is null and falls to the empty branch, so no
        // offset is added.
        when (bottomSheet.adapter?.getItem(position)) {

            is PreviousOrderRailRVData -> {
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_loose)
            }

            is V2ImageTextSnippetDataType10 -> {
                outRect.left = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_mini)
                outRect.bottom = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
            }

            else -> {}
        }
    }

}
