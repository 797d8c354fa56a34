/*
 * Feeds GradientDividerDecoration with per-position data taken from the fragment's timeline
 * adapter items. Each getter looks up the item at a position and casts it to one capability
 * interface: gradient provider, radius holder, highlight holder, decoration toggle or
 * background-colour aware. An item therefore affects only the decoration aspects it implements and
 * yields null for the rest. Colours are resolved into ints against the fragment's context.
 */
package com.zomato.crystal.view

import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class CrystalFragmentRvDataProvider(val fragment: CrystalFragmentV2) : GradientDividerDecoration.DecorationDataProvider {
    private fun getDataAt(position: Int): UniversalRvData? {
        val items = fragment.timelineAdapter?.items
        return getOrNull(position, items)
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        return getDataAt(position) as? GradientDataProvider
    }

    /**
     * Corner radius data and the gradient stop are never supplied, so the decoration gets null for
     * every position.
     */
    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return (getDataAt(position) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (getDataAt(position) as? RadiusHolder)?.bottomRadius
    }

    override fun getLinePosition(position: Int): String? {
        // The alignment string is passed on exactly as the item's highlight data holds it.
        return (getDataAt(position) as? HighlightHolder)?.highlightData?.highlightAlignment
    }

    override fun getLineColor(position: Int): Int? {
        return (getDataAt(position) as? HighlightHolder)?.highlightData?.highlightColor?.let {
            fragment.context?.resolveColorData(
                it
            )
        }
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return getDataAt(position) as? DecorationToggle
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // Null both when the item has no bgColor and when the fragment has no context.
        return (getDataAt(position) as? BgColorAware)?.bgColor?.let {
            fragment.context?.resolveColorData(
                it
            )
        }
    }
}
