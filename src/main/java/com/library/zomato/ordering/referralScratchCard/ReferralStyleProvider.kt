/*
 * Supplies per-position styling to GradientDividerDecoration for the fragment's list. Only the
 * second background color is provided, taken from the adapter item's bgColor when the item is
 * BgColorAware. Every other hook returns null, so no per-position gradient, corner, line, stop or
 * toggle data is given.
 */
package com.library.zomato.ordering.referralScratchCard

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ReferralStyleProvider(val fragment: ReferralScratchCardFragment): GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    /**
     * Resolves the color against the fragment's context and returns null when the fragment has
     * none. An item that is missing or not color-aware passes a null color to resolveColorData.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val item: UniversalRvData? = fragment.adapter?.getItem(position)
        return fragment.context?.let {
            resolveColorData(it, (item as? BgColorAware)?.bgColor)
        }
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }
}
