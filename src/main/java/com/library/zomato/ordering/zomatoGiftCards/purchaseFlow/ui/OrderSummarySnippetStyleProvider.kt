/*
 * Decoration data provider for the order summary list that supplies only corner radii and
 * background colours per position; every other query returns null. It reads items from the
 * fragment's current adapter on each call rather than holding an adapter, so a replaced adapter is
 * picked up.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class OrderSummarySnippetStyleProvider(private val fragment: GiftCardOrderSummaryFragment) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    /**
     * Only RadiusHolder items supply a radius; any other item gives null.
     */
    override fun getTopCornerRadius(position: Int): Float? {
        return (getItemAt(position, fragment.adapter?.items) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (getItemAt(position, fragment.adapter?.items) as? RadiusHolder)?.bottomRadius
    }

    /**
     * Null when there is no adapter or item list, the item is not BgColorAware or has no bgColor,
     * it is a CrystalSnippetDataType1, or the fragment has no context; otherwise resolveColorData
     * resolves the colour data through the context.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val data = fragment.adapter?.items?.let { getItemAt(position, it) }
        // CrystalSnippetDataType1 items get no background colour here
        return (data as? BgColorAware)?.bgColor?.takeIf {
            data !is CrystalSnippetDataType1
        }?.let {
            fragment.context?.resolveColorData(it)
        }
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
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

}
