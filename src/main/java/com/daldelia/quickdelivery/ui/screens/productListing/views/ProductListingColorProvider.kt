/*
 * Supplies the product listing's gradient divider decoration with one computed value per position,
 * the second background color. Every other getter returns null.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.views

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration.DecorationDataProvider

class ProductListingColorProvider(private val fragment: ProductListingFragment) : DecorationDataProvider {
    /**
     * Each of these getters returns null for every position, so getBackgroundColor2 is the only
     * one that gives the decoration any data.
     */
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getTopCornerRadius(position: Int): Float? = null

    override fun getBottomCornerRadius(position: Int): Float? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getLineColor(position: Int): Int? = null

    override fun getLinePosition(position: Int): String? = null

    // Uses the item's own background color, falling back to white
    override fun getBackgroundColor2(position: Int): Int? {
        // The safe cast means that a null lookup, or an item that is not BgColorAware, falls
        // through to the white fallback below.
        val bgColorAware = CommonExtensions.getOrNull(position, fragment.adapter?.items) as? BgColorAware
        // requireContext throws if the fragment is detached, so this must only run while the
        // fragment is attached. An item's resolved color takes precedence over the white resource.
        return bgColorAware?.bgColor?.let { ColorUtils.resolveColor(fragment.requireContext(), it) }
            ?: ResourceHelper.getColor(R.color.sushi_white)
    }

    override fun getItemData(position: Int): GradientDataProvider? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null
}
