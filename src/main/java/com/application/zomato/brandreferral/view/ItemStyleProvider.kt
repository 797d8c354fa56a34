/*
 * Feeds the gradient divider decoration its per-position style data from the brand referral
 * fragment. Every getter returns null except getBackgroundColor2, which looks up the adapter item
 * at the position and resolves its bgColor against the fragment's context when the item is
 * BgColorAware, and otherwise returns the white sushi color.
 */
package com.application.zomato.brandreferral.view

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ItemStyleProvider(@JvmField val fragment: BrandReferralFragment) :
    GradientDividerDecoration.DecorationDataProvider {

    /**
     * Returns null, as do the next seven getters, so this provider supplies no gradient, line,
     * corner, stop or toggle data.
     */
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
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

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int {
        val backgroundColor =
            fragment.adapter?.items?.let { getItemAt(position = position, list = it) }
        val bgColor = if ((backgroundColor as? BgColorAware)?.bgColor != null) {
            val colorData =
                (fragment.adapter?.items?.let { getItemAt(position = position, list = it) } as? BgColorAware)?.bgColor
            fragment.context?.let { it.resolveColorData(colorData) }!!
        } else {
            // Reached when the adapter or its items are null, the item is not BgColorAware, or its
            // bgColor is null.
            ResourceHelper.getColor(R.color.sushi_white)
        }
        return bgColor
    }
}
