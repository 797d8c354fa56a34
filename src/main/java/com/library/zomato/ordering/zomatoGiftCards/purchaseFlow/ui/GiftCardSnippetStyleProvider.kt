/*
 * Supplies per-position styling to a GradientDividerDecoration by reading the customisation
 * fragment's current adapter items. Only the corner radii and the second background colour come
 * from the items; every other query returns null. Each lookup is done at the time of the call, so
 * the results follow later changes to the adapter list.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class GiftCardSnippetStyleProvider(private val fragment: GiftCardCustomisationFragment) :
    GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        // Null when the adapter is missing, the position has no item, or the item is not a
        // RadiusHolder.
        return (getItemAt(position, fragment.adapter?.items) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (getItemAt(position, fragment.adapter?.items) as? RadiusHolder)?.bottomRadius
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

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // The item's colour data is turned into a colour int through the fragment's context. The
        // result is null if the item is not BgColorAware, has no bgColor, or the fragment has no
        // context.
        return (getItemAt(position, fragment.adapter?.items) as? BgColorAware)?.bgColor
            ?.let { fragment.context?.resolveColorData(it) }
    }
}
