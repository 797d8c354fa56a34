/*
 * Gives the gradient divider decoration a background colour for each position, taken from the item
 * at that position in the fragment's adapter. Background colour is the only property it provides.
 * Each of the other eight overrides returns null for every position.
 */
package com.library.zomato.ordering.zomatoAwards

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle

class ZomatoAwardsColorProvider(private val fragment: ZomatoAwardsFragment): GradientDividerDecoration.DecorationDataProvider {
    override fun getBackgroundColor2(pos: Int): Int? {
        // A null adapter or items list, or an item that does not implement BgColorAware, leaves
        // colorData null.
        val colorData= (
            getOrNull(pos, fragment.adapter?.items) as? BgColorAware
            )?.bgColor
        return if(colorData != null) {
            // Requires an attached fragment; a null context or unresolved colour falls back to white.
            fragment.context?.let { resolveColorData(it, colorData) }?.toInt() ?: ResourceHelper.getColor(R.color.sushi_white)
        } else {
            // Items without colour data also get white, so this method never returns null despite
            // its nullable return type.
            ResourceHelper.getColor(R.color.sushi_white)
        }
    }

    override fun getItemData(pos: Int): GradientDataProvider? {
        // This and every override below return null regardless of pos, so only the background
        // colour varies by item.
        return null
    }

    override fun getTopCornerRadius(pos: Int): Float? {
        return null
    }

    override fun getLinePosition(pos: Int): String? {
        return null
    }

    override fun getLineColor(pos: Int): Int? {
        return null
    }

    override fun getDecorationState(pos: Int): DecorationToggle? {
        return null
    }

    override fun getCornerRadiusData(pos: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(pos: Int): Float? {
        return null
    }

    override fun getBottomCornerRadius(pos: Int): Float? {
        return null
    }

}
