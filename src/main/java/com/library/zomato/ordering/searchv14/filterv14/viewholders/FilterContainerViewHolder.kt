/*
 * Inflates the filter container row and exposes its title, label and line-background views along
 * with an optional click listener. It has no binding logic of its own, so whoever holds it fills
 * the views and decides when to call the listener.
 */
package com.library.zomato.ordering.searchv14.filterv14.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.searchv14.filterv14.data.FilterObject.FilterContainer
import com.zomato.ui.atomiclib.atom.ZTextView

class FilterContainerViewHolder(
    group: ViewGroup,
    val listener: OnFilterContainerClickListener? = null,
) :
    RecyclerView.ViewHolder(
        AppUtils.inflateLayout(
            group,
            "viewGroup",
            R.layout.layout_filter_v14_container_item,
            group,
            false
        ),
    ) {

    companion object {
        const val UNSET_VALUE = 0
    }

    val titleView: ZTextView = itemView.findViewById(R.id.title)
    val labelView: ZTextView = itemView.findViewById(R.id.label)
    val lineBackgroundView: View = itemView.findViewById(R.id.lineBackground)

    /**
     * The callback receives the FilterContainer of the clicked row.
     */
    interface OnFilterContainerClickListener {
        fun onFilterContainerClicked(filterContainer: FilterContainer)
    }
}
