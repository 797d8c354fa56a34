/*
 * Answers GradientDividerDecoration's per-position questions by reading the activity's adapter
 * items on every call, so it keeps no state of its own and follows the current list.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

/**
 * Decoration data for the main list (activity.universalAdapter): the item's gradient when it is a
 * GradientDataProvider, and its background colour when it is BgColorAware. Every other value is
 * null.
 */
class DividerDecorationProvider(private val activity: ResMenuCartActivity) :
    GradientDividerDecoration.DecorationDataProvider {

    override fun getItemData(position: Int): GradientDataProvider? {
        // The row is found with getItemAt in the adapter's current items; with no adapter, null
        // items are passed in.
        return getItemAt(position, activity.universalAdapter?.items) as? GradientDataProvider
    }

    override fun getTopCornerRadius(position: Int): Float? = null

    override fun getLinePosition(position: Int): String? = null

    override fun getLineColor(position: Int): Int? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getBottomCornerRadius(position: Int): Float? = null

    override fun getBackgroundColor2(position: Int): Int? {
        val model = getItemAt(position, activity.universalAdapter?.items)
        // The item's bgColor is turned into a colour int by resolveColorData with the activity as
        // context; a null bgColor gives null without resolving anything.
        return (model as? BgColorAware)?.bgColor?.let { resolveColorData(activity, it) }
    }
}
