/*
 * Turns ZDineTimelineHeaderData into list rows, each held by a fresh ZDineTimelineHeader made with
 * the parent's context.
 */
package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.view.ViewGroup
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.BaseDataViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewWidthRenderer

/** Draws ZDineTimelineHeaderData rows; a tap on a header goes to interaction. */
class TimelineHeaderRenderer(
    private val interaction: ZDineTimelineHeader.Interaction? = null
) : ViewWidthRenderer<ZDineTimelineHeaderData>(ZDineTimelineHeaderData::class.java) {

    /**
     * bindView is not overridden, so putting the data into the view is left to ViewWidthRenderer.
     */
    override fun createViewHolder(parent: ViewGroup): BaseDataViewHolder<ZDineTimelineHeaderData> {
        return BaseDataViewHolder(ZDineTimelineHeader(parent.context, interaction = interaction))
    }
}
