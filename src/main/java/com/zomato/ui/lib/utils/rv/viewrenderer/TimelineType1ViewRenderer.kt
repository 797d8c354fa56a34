/*
 * Supplies list holders for TimelineDataType1; each holder wraps one TimelineType1View that is
 * both its item view and its DataSetter.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineDataType1
import com.zomato.ui.lib.organisms.snippets.timeline.type1.TimelineType1View

/** Renders TimelineDataType1 in a TimelineType1View; every view reports to the same interaction. */
class TimelineType1ViewRenderer(
    val interaction: TimelineType1View.TimelineInteraction? = null,
    spanCount: Int = 1
) : ViewWidthRenderer<TimelineDataType1>(TimelineDataType1::class.java, spanCount) {

    /**
     * Called once per new holder; binding then goes straight to the view's own setData.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<TimelineDataType1> {
        val view = TimelineType1View(parent.context, interaction = interaction)
        return BaseDataViewHolder(view, view)
    }
}
