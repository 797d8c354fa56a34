/*
 * Builds recycler view holders for TimelineDataType2 items, each wrapping a new TimelineType2VH.
 * Every holder shares this renderer's single interaction for icon clicks.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

class TimelineType2Renderer(
    val interaction: TimelineType2VH.TimelineInteraction
) : ViewWidthRenderer<TimelineDataType2>(TimelineDataType2::class.java) {
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TimelineDataType2> {
        val context = parent.context
        val view = TimelineType2VH(
            context,
            interaction = interaction
        )
        // Full parent width, with height taken from the content.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The same view serves as the item view and as the data setter.
        return BaseDataViewHolder(view, view)
    }
}
