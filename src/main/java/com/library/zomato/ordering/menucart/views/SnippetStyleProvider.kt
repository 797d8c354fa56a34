/*
 * Feeds a gradient divider decoration with per-row style data. It looks up the fragment adapter's
 * item at a position and casts it to the matching interface: DecorationToggle, HighlightHolder,
 * BgColorAware, RadiusHolder or GradientDataProvider. An item that lacks an interface gets null
 * for that query, so one item can supply some values and not others. The gradient stop is always
 * null.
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

class SnippetStyleProvider(
    private val view: RecyclerView,
    private val fragment: BaseCartFragment
) : GradientDividerDecoration.DecorationDataProvider {

    override fun getDecorationState(position: Int): DecorationToggle? {
        // Returns the item itself as the toggle, so the item decides its own decoration state.
        return getItemAt(position, fragment.adapter.items) as? DecorationToggle
    }

    override fun getLineColor(position: Int): Int? {
        // Null when the item has no highlight data or color, or the color does not resolve against
        // the view's context.
        return (getItemAt(position, fragment.adapter.items) as? HighlightHolder)?.highlightData?.highlightColor?.let {
            view.context?.resolveColorData(it)
        }
    }

    override fun getLinePosition(position: Int): String? {
        // The alignment string is returned as stored, with no validation here.
        return (getItemAt(position, fragment.adapter.items) as? HighlightHolder)?.highlightData?.highlightAlignment
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // The item's bgColor is resolved through the view's context, giving null when it is absent
        // or does not resolve.
        return (getItemAt(position, fragment.adapter.items) as? BgColorAware)?.bgColor?.let {
            view.context?.resolveColorData(it)
        }
    }

    override fun getGradientStop(position: Int): Float? {
        // Null for every position.
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        // Radii are returned as stored, without the getDensityPixels conversion that
        // BorderStyleProvider applies to its radius.
        return (getItemAt(position, fragment.adapter.items) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (getItemAt(position, fragment.adapter.items) as? RadiusHolder)?.bottomRadius
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null // We are not yet handling corner radius
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        // Returns the item itself when it implements GradientDataProvider, and null otherwise.
        return getItemAt(position, fragment.adapter.items) as? GradientDataProvider
    }

}
