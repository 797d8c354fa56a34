/*
 * Renders SchedulingTimeSelectorData rows in a RecyclerView. createViewHolder inflates the item
 * layout into a SchedulingTimeSelectorViewHolder that carries the renderer's click listener.
 * bindView lets the base renderer bind the data first, then marks the holder as non-recyclable.
 */
package com.library.zomato.ordering.orderscheduling.views

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.data.AppUtils
import com.library.zomato.ordering.orderscheduling.data.SchedulingTimeSelectorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.DataBindingViewRenderer

class SchedulingTimeSelectorRenderer(
    val clickListener: View.OnClickListener? = null,
) : DataBindingViewRenderer<SchedulingTimeSelectorData, SchedulingTimeSelectorViewHolder>(SchedulingTimeSelectorData::class.java) {
    override fun bindView(
        item: SchedulingTimeSelectorData,
        holder: SchedulingTimeSelectorViewHolder?,
    ) {
        super.bindView(item, holder)
        // setIsRecyclable(false) keeps RecyclerView from returning this holder to its pool while
        // the flag is off. The call is skipped when holder is null.
        holder?.setIsRecyclable(false)
    }

    /**
     * Every holder gets the same clickListener passed to the renderer, so one listener serves
     * every row.
     */
    override fun createViewHolder(parent: ViewGroup): SchedulingTimeSelectorViewHolder =
        SchedulingTimeSelectorViewHolder(
            AppUtils.inflateLayout(parent, "parent", R.layout.item_order_scheduling_time_selector, parent, false),
            clickListener,
        )
}
