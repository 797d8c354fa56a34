/*
 * Holds the views of one dish-type filter tag row, inflated from its own layout, and an optional
 * listener that takes the tag's FilterObject.FilterItem when tapped; nothing is bound here.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.LayoutInflater

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.android.imageViews.ZImageView
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The layout is inflated against the parent with attachToRoot false, because RecyclerView attaches
 * item views itself; the listener defaults to null, so taps may go unreported.
 */
class DishTypeTagViewHolder(viewGroup: ViewGroup, val listener: DishTagListener? = null) :
        RecyclerView.ViewHolder(LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_dish_type_tag, viewGroup, false)) {

    val tagImageView: ZImageView = itemView.findViewById(R.id.tagImage)
    val tagTextView = itemView.findViewById<ZTextView>(R.id.tagText)
    /**
     * Resolved once per holder as a whole-pixel offset of the small stroke dimension.
     */
    val strokeWidth = ResourceHelper.getDimensionPixelOffset(R.dimen.sushi_stoke_width_small)
    val crossIconView: ZIconFontTextView = itemView.findViewById<ZIconFontTextView>(R.id.tagCrossIcon)

    /**
     * Callers pass the FilterItem behind the tag, so one listener can serve every tag in the list.
     */
    interface DishTagListener {
        fun onDishTagClicked(item: FilterObject.FilterItem)
    }

    companion object {
        const val DEFAULT_VIEW_TYPE = 0
    }
}
