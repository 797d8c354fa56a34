/*
 * Sets per-item spacing for the editorial list by the adapter item's type. It starts from
 * ColoredRangeDecoration's offsets, then overrides the top offset, and clears the sides for
 * spacing and footer items.
 */
package com.application.zomato.newRestaurant.editorialReview.viewModel

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.newRestaurant.editorialReview.model.EditorialButtonData
import com.application.zomato.newRestaurant.editorialReview.model.EditorialSectionHeaderSubtitleData
import com.application.zomato.newRestaurant.editorialReview.model.EditorialSpacingData
import com.application.zomato.newRestaurant.editorialReview.model.data.EditorialReviewVideo
import com.zomato.ui.android.footer.data.FooterData
import com.zomato.ui.android.nitro.NitroItems.NitroOverlayItem
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.mvvm.MvvmRecyclerAdapter

class EditorialItemDecoration(
    color: Int,
    spacing: Int,
    private val topSpacing: Int,
    private val buttonBottomSpacing: Int
) : ColoredRangeDecoration(color, spacing) {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State,
    ) {
        // Base offsets come first; the branches below overwrite top, and the button branch adds to
        // the base bottom.
        super.getItemOffsets(outRect, view, parent, state)
        val position: Int = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        // Needs the items of an MvvmRecyclerAdapter to pick a type; with any other adapter the
        // base offsets stand.
        val adapter = parent.adapter as? MvvmRecyclerAdapter<*> ?: return
        val currentItem = adapter.items[position]
        val isHeaderOrFooter = currentItem is EditorialSpacingData || currentItem is FooterData
        // Spacing and footer rows keep only a top gap; the left, right and bottom offsets set by
        // the base class are zeroed.
        if (isHeaderOrFooter) {
            outRect.top = spacing
            outRect.left = 0
            outRect.right = 0
            outRect.bottom = 0
            return
        }
        // Section header subtitles keep the base offsets unchanged.
        when (currentItem) {
            is EditorialSectionHeaderSubtitleData -> {

            }

            is EditorialButtonData -> {
                // Add bottom spacing
                outRect.top = topSpacing
                // The += keeps whatever bottom offset the base class already set.
                outRect.bottom += buttonBottomSpacing
            }

            is EditorialReviewVideo -> {
                // Videos get two and a half times the regular gap, truncated; for example, a
                // spacing of 10 gives 25.
                outRect.top = (spacing * 2.5f).toInt()
            }

            is NitroOverlayItem -> {
                // Without grid layout params the span index is unknown, so the item falls back to
                // the regular gap.
                val params = view.layoutParams as? GridLayoutManager.LayoutParams
                if (params == null) {
                    outRect.top = spacing
                    return
                }
                val spanIndex = params.spanIndex
                // position - (spanIndex + 1) is the item just before this row's first cell. For
                // example, position 7 at spanIndex 1 looks at index 5. A negative index means this
                // is the first row.
                val previousItem = if (position - (spanIndex + 1) < 0) {
                    null
                } else {
                    adapter.items[position - (spanIndex + 1)] as? NitroOverlayItem
                }
                // The row directly follows another overlay item, so it gets the larger section
                // gap.
                if (previousItem != null) {
                    outRect.top = sectionSpacing
                } else {
                    // The first overlay row looks at the item right before it, and a preceding
                    // video gives it the section gap.
                    val itemBefore = adapter.items.getItemAt(position - 1)
                    // Regular spacing unless the item just before is a video
                    if (itemBefore !is EditorialReviewVideo) {
                        outRect.top = spacing
                    } else {
                        outRect.top = sectionSpacing
                    }
                }
            } else -> {
                // All other item types get the regular top gap.
                outRect.top = spacing
            }
        }

    }
}
