/*
 * Supplies review tag-selection rows. Each holder is a plain BaseDataViewHolder wrapping a
 * TagSelectionView that is built in code rather than inflated from a layout. That view is set up
 * with this renderer's multi-select flag and interaction callbacks. No bind methods are overridden
 * here, so binding is left to ViewWidthRenderer and the holder.
 */
package com.library.zomato.ordering.menucart.rv.renderers

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zomato.library.mediakit.reviews.writereview.data.ReviewTagSelectionData
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionView
import com.zomato.library.mediakit.reviews.writereview.view.TagSelectionViewInteraction
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class ReviewTagSelectionRenderer(
    private val allowMultiSelect: Boolean,
    private val tagSelectionInteraction: TagSelectionViewInteraction
) : ViewWidthRenderer<ReviewTagSelectionData>(ReviewTagSelectionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ReviewTagSelectionData> {
        return BaseDataViewHolder<ReviewTagSelectionData>(
            TagSelectionView(
                parent.context,
                allowMultiSelect,
                tagSelectionInteraction
            )
        )
    }
}
