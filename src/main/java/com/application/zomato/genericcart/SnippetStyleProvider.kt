/*
 * Supplies per-position styling to the gradient divider decoration by reading the adapter item at
 * each position. RadiusHolder items give corner radii, HighlightHolder items give the highlight
 * line's position and color, and BgColorAware items give the background color; other items yield
 * null. Decoration state, item data, gradient stop and corner radius data are null for every
 * position. Colors are resolved to ints through the recycler view's context, so a color lookup
 * gives null when the item's color or that context is missing.
 */
package com.application.zomato.genericcart

import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration.DecorationDataProvider

internal class SnippetStyleProvider(
    val adapter: UniversalAdapter,
    private val recyclerView: ZTouchInterceptRecyclerView
) : DecorationDataProvider {

    override fun getDecorationState(position: Int): DecorationToggle?  = null

    override fun getItemData(position: Int): GradientDataProvider?  = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getTopCornerRadius(position: Int): Float? {
        // Null when the item at position is not a RadiusHolder.
        return (getItemAt(position, adapter.items) as? RadiusHolder)?.topRadius
    }

    override fun getLinePosition(position: Int): String? {
        // The alignment string is returned as the item holds it, without checking its value.
        return (getItemAt(position, adapter.items) as? HighlightHolder)?.highlightData?.highlightAlignment
    }

    override fun getLineColor(position: Int): Int? {
        // A HighlightHolder with no highlightData returns null here, before the context is read.
        val color = (getItemAt(position, adapter.items) as? HighlightHolder)?.highlightData?.highlightColor ?: return null
        val context = recyclerView.context ?: return null
        return com.zomato.ui.atomiclib.utils.resolveColorData(context, color)
    }

    override fun getBottomCornerRadius(position: Int): Float? {
         return (getItemAt(position, adapter.items) as? RadiusHolder)?.bottomRadius
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // Example: a BgColorAware item whose bgColor is null returns null, and one with a color
        // set is resolved to an int.
        val color = (getItemAt(position, adapter.items) as? BgColorAware)?.bgColor ?: return null
        val context = recyclerView.context ?: return null
        return com.zomato.ui.atomiclib.utils.resolveColorData(context, color)
    }
}
