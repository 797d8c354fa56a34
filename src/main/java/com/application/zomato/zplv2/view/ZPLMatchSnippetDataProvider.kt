/*
 * Supplies per-position data to a gradient divider decoration by looking up the item at each
 * position in the fragment's adapter and casting it to the interface each query needs. A missing
 * adapter or an item lacking that interface gives null, and several queries return null for every
 * position, so only the item gradient, gradient stop, bottom radius and background color vary by
 * item.
 */
package com.application.zomato.zplv2.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.HeightPercentageProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ZPLMatchSnippetDataProvider(
    private val fragment: ZPLMatchFragment
) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return fragment.adapter?.getItem(position) as? GradientDataProvider
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return (fragment.adapter?.getItem(position) as? HeightPercentageProvider)?.heightPercentage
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

    override fun getBottomCornerRadius(position: Int): Float? {
        // The bottom radius comes from the item's gradient color data, while the top radius stays
        // null.
        return (fragment.adapter?.getItem(position) as? GradientDataProvider)?.gradientColorData
            ?.cornerRadius
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    /**
     * Returns null while the fragment has no context, even when the item carries a background
     * color.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val colorData = (fragment.adapter?.getItem(position) as? BgColorAware)?.bgColor ?: return null
        return fragment.context?.let { resolveColorData(it, colorData) }
    }
}
