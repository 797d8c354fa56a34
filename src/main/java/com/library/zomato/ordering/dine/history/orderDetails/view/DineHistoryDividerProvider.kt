/*
 * Supplies per-row data to GradientDividerDecoration for the history order list. Only
 * getBackgroundColor2 answers: it looks up the row at the given position in the fragment's adapter
 * items and resolves that row's ColorData into a colour int. Every other getter returns null.
 */
package com.library.zomato.ordering.dine.history.orderDetails.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

/**
 * Paints each history row's own background colour (rows that are BgColorAware); the other
 * decoration features stay off. Resolving a colour needs a context, so a detached fragment gets
 * none.
 */
class DineHistoryDividerProvider(private val fragment: DineHistoryOrderFragment) :
    GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? = null
    override fun getTopCornerRadius(position: Int): Float? = null
    override fun getLinePosition(position: Int): String? = null
    override fun getLineColor(position: Int): Int? = null
    override fun getDecorationState(position: Int): DecorationToggle? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getGradientStop(position: Int): Float? = null
    override fun getBottomCornerRadius(position: Int): Float? = null
    override fun getBackgroundColor2(position: Int): Int? {
        // Reads the adapter's current items on each call, so the colour follows the list as it
        // changes.
        val itemData = getItemAt(position, fragment.adapter.items)
        // Null when the row is not BgColorAware, when its bgColor is null, or when the fragment
        // has no context.
        return ((itemData as? BgColorAware)?.bgColor)?.let { bgColor ->
            fragment.context?.let { context -> resolveColorData(context, bgColor) }
        }
    }
}
