/*
 * Supplies per-row styling to a GradientDividerDecoration from the fragment's adapter items. Each
 * lookup fetches the item at the index with getItemAt and casts it to one interface:
 * GradientDataProvider, BgColorAware, RadiusHolder or HighlightHolder. A missing adapter, an item
 * without that interface, or a null field yields null. Colour data is resolved to an int against
 * the recycler view's context.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class MenuItemStyleProvider(
    val fragment: MenuFragment,
    val recyclerView: RecyclerView
) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(itemIndex: Int): GradientDataProvider? {
        val data = getItemAt(itemIndex, fragment.adapter?.items)
        return data as? GradientDataProvider
    }

    /**
     * Yields null when the item has no bgColor or the view has no context.
     */
    override fun getBackgroundColor2(itemIndex: Int): Int? {
        return (getItemAt(
            itemIndex,
            fragment.adapter?.items
        ) as? BgColorAware)?.bgColor?.let { color ->
            recyclerView.context?.let { context -> resolveColorData(context, color) }
        }
    }

    override fun getTopCornerRadius(itemIndex: Int): Float? {
        return (getItemAt(itemIndex, fragment.adapter?.items) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(itemIndex: Int): Float? {
        return (getItemAt(itemIndex, fragment.adapter?.items) as? RadiusHolder)?.bottomRadius
    }

    /**
     * Always null, so corner shaping here comes only from the two per-side radius methods above.
     */
    override fun getCornerRadiusData(itemIndex: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(itemIndex: Int): Float? {
        return null
    }

    /**
     * Alignment string from the item's highlight data, or null when the item carries no highlight.
     */
    override fun getLinePosition(itemIndex: Int): String? {
        return (getItemAt(
            itemIndex,
            fragment.adapter?.items
        ) as? HighlightHolder)?.highlightData?.highlightAlignment
    }

    override fun getLineColor(itemIndex: Int): Int? {
        return (getItemAt(
            itemIndex,
            fragment.adapter?.items
        ) as? HighlightHolder)?.highlightData?.highlightColor?.let { color ->
            recyclerView.context?.let { context -> resolveColorData(context, color) }
        }

    }

    override fun getDecorationState(itemIndex: Int): DecorationToggle? {
        return null
    }
}
