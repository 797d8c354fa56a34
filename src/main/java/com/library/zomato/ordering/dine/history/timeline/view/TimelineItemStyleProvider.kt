/*
 * Feeds GradientDividerDecoration for the timeline list: every divider property is left null
 * except the background colour, which is read from the adapter item at the decorated position.
 */
package com.library.zomato.ordering.dine.history.timeline.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class TimelineItemStyleProvider(val fragment: DineTimelineFragment) : GradientDividerDecoration.DecorationDataProvider {
    /**
     * Returning null here and in the getters below leaves the gradient, corner, line and toggle
     * properties unset for every position.
     */
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    // Background color of the item at this position, if it carries one
    override fun getBackgroundColor2(position: Int): Int? {
        (fragment.adapter.items.getItemAt(position) as? BgColorAware)?.bgColor?.let { (fragment.context ?: return null).resolveColorData(it) }?.let {
            return it
        }
        // Reached when the item is not BgColorAware, has no bgColor, or its colour does not
        // resolve; a fragment with no context returns null earlier, from inside the let chain.
        return null
    }

}
