/*
 * Supplies GradientDividerDecoration with per-position data read from the fragment's current
 * adapter items. Corner radii come from items that are RadiusHolder. A background colour comes
 * only from items that are BgColorAware and have decoration switched on. Every other lookup
 * returns null, so this provider gives the decoration no corner data, gradients, lines, decoration
 * state or gradient stops.
 */
package com.application.zomato.user.genericlisting.view

import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class BackgroundRadiusProvider(val listingFragment: GenericListingFragment) :
    GradientDividerDecoration.DecorationDataProvider {
    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    /**
     * The item is read at call time, so the radius follows whatever list the adapter holds when
     * the decoration draws. No adapter, or an item that is not a RadiusHolder, yields null.
     */
    override fun getTopCornerRadius(position: Int): Float? {
        return (getOrNull(position, listingFragment.adapter?.items) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (getOrNull(position, listingFragment.adapter?.items) as? RadiusHolder)?.bottomRadius
    }

    override fun getItemData(position: Int): GradientDataProvider? {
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

    /**
     * For example, an item with bgColor set but shouldUseDecoration false or null gives null. A
     * fragment with no context also gives null, because resolveColorData needs it.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val item: UniversalRvData? = getOrNull(position, listingFragment.adapter?.items)
        return (item as? BgColorAware)?.bgColor?.let {
            if ((item as? DecorationToggle)?.shouldUseDecoration == true) it else null
        }?.let { listingFragment.context?.resolveColorData(it) }
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }
}
