/*
 * Supplies a GradientDividerDecoration with a background colour and top/bottom corner radii for
 * each adapter position, read from the fragment adapter's item. The background comes only from
 * BgColorAware items that are not crystal snippets and is resolved with its transparency through
 * the fragment's context. Radii come from RadiusHolder items. Gradient data, line colour, gradient
 * stop, line position, decoration toggle and corner-radius data are always null.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class GiftCartCornerProvider(private val fragment: GiftCartFragment) :
    GradientDividerDecoration.DecorationDataProvider {

    override fun getBackgroundColor2(position: Int): Int? {
        // With the item as receiver, the same `this` is checked twice. An item without a
        // background colour, or a missing context, returns null.
        with(getItemAt(position, fragment.adapter.items)) {
            // Crystal snippets draw their own background
            return (this as? BgColorAware)?.bgColor?.takeUnless { this is CrystalSnippetDataType1 }
                ?.let { fragment.context?.getColorWithTransparency(it) }
        }
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        // Radii are passed through unchanged, with no density-to-pixel conversion.
        // Non-RadiusHolder items give null.
        return getItemAt(position, fragment.adapter.items).let { (it as? RadiusHolder)?.topRadius }
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return getItemAt(position, fragment.adapter.items).let { (it as? RadiusHolder)?.bottomRadius }
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }
}
