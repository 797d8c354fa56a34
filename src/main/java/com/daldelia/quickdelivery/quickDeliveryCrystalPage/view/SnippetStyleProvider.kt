/*
 * Supplies per-position styling to a gradient divider decoration by reading interfaces that the
 * bottom sheet's adapter items implement. Each lookup fetches the item with
 * CommonExtensions.getOrNull, so a missing adapter or an item without the needed interface yields
 * null. Gradient data, gradient stop, corner radius data and decoration state are always null
 * here.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

internal class SnippetStyleProvider(val bottomSheetFragment: CrystalBottomSheetFragmentV2) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    /**
     * Resolves a BgColorAware item's colour through the fragment's context. It falls back to
     * sushi_white when the item is not BgColorAware, has no colour, or the fragment has no
     * context.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val bgColor = CommonExtensions.getOrNull(position, bottomSheetFragment.adapter?.items) as? BgColorAware
        return bgColor?.bgColor?.let { bottomSheetFragment.context?.let { ctx -> ColorUtils.resolveColor(ctx, it) } }
            ?: ResourceHelper.getColor(R.color.sushi_white)
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    /**
     * Radius values pass through getDensityPixels before being returned as a Float, and they come
     * only from RadiusHolder items.
     */
    override fun getTopCornerRadius(position: Int): Float? {
        return (CommonExtensions.getOrNull(position, bottomSheetFragment.adapter?.items) as? RadiusHolder)?.topRadius?.getDensityPixels()?.toFloat()
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (CommonExtensions.getOrNull(position, bottomSheetFragment.adapter?.items) as? RadiusHolder)?.bottomRadius?.getDensityPixels()?.toFloat()
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    /**
     * The highlight line's alignment and colour come from HighlightHolder items, and the colour is
     * resolved only while the fragment has a context.
     */
    override fun getLinePosition(position: Int): String? {
        return (CommonExtensions.getOrNull(position, bottomSheetFragment.adapter?.items) as? HighlightHolder)?.highlightData?.highlightAlignment
    }

    override fun getLineColor(position: Int): Int? {
        return (CommonExtensions.getOrNull(position, bottomSheetFragment.adapter?.items) as? HighlightHolder)?.highlightData?.highlightColor?.let { bottomSheetFragment.context?.let { ctx -> ColorUtils.resolveColor(ctx, it) } }
    }
}
