/*
 * Decoration data provider for the landing page list that supplies only corner radii and
 * background colours per position; every other query returns null. Items come from the adapter
 * passed in, while colours need the fragment's context, so colours resolve to null once the
 * fragment has no context.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class LandingPageSnippetStyleProvider(val adapter: UniversalAdapter, val fragment: GiftCardLandingPageFragment) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    /**
     * Only items implementing RadiusHolder supply a radius; any other item gives null.
     */
    override fun getTopCornerRadius(position: Int): Float? {
        return (getItemAt(position, adapter.items) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (getItemAt(position, adapter.items) as? RadiusHolder)?.bottomRadius
    }

    /**
     * Returns null when the item is not BgColorAware, has no bgColor, is a
     * V3ImageTextSnippetType6Data, or the fragment has no context; otherwise the colour data is
     * converted through the context with getColorWithTransparency.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val data = getItemAt(position, adapter.items)
        // V3ImageTextSnippetType6Data items get no background colour here
        return (data as? BgColorAware)
                ?.bgColor
                ?.takeIf { data !is V3ImageTextSnippetType6Data }
                ?.let { fragment.context?.getColorWithTransparency(it)}
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

}
