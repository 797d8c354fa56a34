/*
 * Spaces the items of a RecyclerView whose adapter is an MvvmRecyclerAdapter. Items with a
 * position get side padding on the left and right. LocationVideoSnippetData items also get top
 * padding, and bottom padding only when they are the adapter's last item.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.newRestaurant.editorialReview.model.data.LocationVideoSnippetData
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter

class LocationVideoSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val position = parent.getChildAdapterPosition(view)

        // Views without a position, such as one being removed, keep the base offsets and get no
        // side padding.
        if (position == RecyclerView.NO_POSITION) {
            return
        }

        // Other adapter types also return here, so they get no side padding.
        val mvvmRecyclerAdapter = parent.adapter as? MvvmRecyclerAdapter<*> ?: return

        if (mvvmRecyclerAdapter.items[position] is LocationVideoSnippetData) {
            val vertical = verticalPadding

            outRect.top = verticalPadding
            // Zeroed so that consecutive snippets are separated by top padding alone.
            outRect.bottom = 0
            // only the last item need to have bottom padding
            if (position == mvvmRecyclerAdapter.itemCount - 1) {
                outRect.bottom = vertical
            }
        }

        outRect.right = sidePadding
        outRect.left = sidePadding
    }

    companion object {
        private val verticalPadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_vertical_padding_16)
        val sidePadding = ResourceHelper.getDimensionPixelOffset(R.dimen.nitro_side_padding)
    }
}
