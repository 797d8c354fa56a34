/*
 * Supplies per-position values to the gradient divider decoration by inspecting the adapter item
 * at that position. Each lookup takes the item with getOrNull and then safe-casts it to a
 * capability interface (RadiusHolder, HighlightHolder, BgColorAware). An out-of-range position, or
 * an item lacking that interface, therefore yields null. Item gradient data, decoration state,
 * corner radius data and gradient stop always return null.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.ColorUtils
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetStyleProvider(val initializer: BaseRecyclerViewInitializerImpl<*>) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        // A non-null topRadius goes through getDensityPixels before becoming a Float; a null
        // radius stays null.
        return (getOrNull(position, initializer.universalAdapter.items) as? RadiusHolder)?.topRadius?.let { getDensityPixels(it).toFloat() }
    }

    override fun getLinePosition(position: Int): String? {
        return (getOrNull(position, initializer.universalAdapter.items) as? HighlightHolder)?.highlightData?.highlightAlignment
    }

    /**
     * The stored highlight color is resolved against the initializer's activity.
     */
    override fun getLineColor(position: Int): Int? {
        return (getOrNull(position, initializer.universalAdapter.items) as? HighlightHolder)?.highlightData?.highlightColor?.let {
            ColorUtils.resolveColor(initializer.activity, it)
        }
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

    /**
     * Never returns null: it falls back to the sushi_white color when the item isn't BgColorAware,
     * has no bgColor, or resolution yields null.
     */
    override fun getBackgroundColor2(position: Int): Int {
        return (getOrNull(position, initializer.universalAdapter.items) as? BgColorAware)?.bgColor?.let {
            ColorUtils.resolveColor(initializer.activity, it)
        } ?: ResourceHelper.getColor(R.color.sushi_white)
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (getOrNull(position, initializer.universalAdapter.items) as? RadiusHolder)?.bottomRadius?.let { getDensityPixels(it).toFloat() }
    }
}
