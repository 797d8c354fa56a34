/*
 * Feeds per-position styling to the gradient divider decoration by reading the adapter item at
 * that position through optional interfaces. BgColorAware supplies the background, HighlightHolder
 * the line color and alignment, and RadiusHolder the top and bottom radii. Gradient data, stop,
 * toggle state and corner radius data are always null. An item that lacks the matching interface
 * yields null for that property, and so does a missing adapter or context.
 */
package com.library.zomato.ordering.crystal.tips

import com.application.zomato.R
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration.DecorationDataProvider

class TipsSnippetStyleProvider(private val sheet: TipsCartBottomSheet) : DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null

    /**
     * Returns the item's resolved bgColor when there is one, because the return inside apply exits
     * the whole function. Otherwise both remaining branches return sushi_white. For example, the
     * last row and a middle row without bgColor get the same white.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        (
            sheet.adapter?.items?.let { CommonExtensions.getOrNull(position, it) } as? BgColorAware
            )?.bgColor?.let { sheet.context?.resolveColorData(it) }?.apply { return this }

        if (position == sheet.adapter?.itemCount?.minus(1)) {
            return sheet.context?.resources?.getColor(R.color.sushi_white)
        }
        return sheet.context?.resources?.getColor(R.color.sushi_white)
    }

    override fun getLineColor(position: Int): Int? {
        // An item without HighlightHolder, or one whose highlight color is absent, gives no line
        // color.
        val data = sheet.adapter?.items?.let { CommonExtensions.getOrNull(position, it) } as? HighlightHolder
        val highlightColor = data?.highlightData?.highlightColor
        return highlightColor?.let {
            sheet.context?.resolveColorData(it)
        }
    }

    /**
     * The alignment string is passed through unchanged; the decoration interprets it.
     */
    override fun getLinePosition(position: Int): String? =
        (
            sheet.adapter?.items?.let { CommonExtensions.getOrNull(position, it) } as? HighlightHolder
            )?.highlightData?.highlightAlignment

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getTopCornerRadius(position: Int): Float? =
        (sheet.adapter?.items?.let { CommonExtensions.getOrNull(position, it) } as? RadiusHolder)?.topRadius

    override fun getBottomCornerRadius(position: Int): Float? =
        (sheet.adapter?.items?.let { CommonExtensions.getOrNull(position, it) } as? RadiusHolder)?.bottomRadius
}
