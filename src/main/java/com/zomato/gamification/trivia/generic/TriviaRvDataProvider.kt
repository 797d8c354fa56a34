/*
 * Feeds a gradient divider decoration with per-position data from the host's adapter. Each value
 * comes from casting the item at that position to a capability interface, so an item without it,
 * or a null adapter, gives null. Only the gradient data, gradient stop, bottom corner radius and
 * background color are supplied.
 */
package com.zomato.gamification.trivia.generic

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.HeightPercentageProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

internal class TriviaRvDataProvider(val host: TriviaRvItems) : GradientDividerDecoration.DecorationDataProvider {

    /**
     * Supplies per-item data to the gradient decoration
     * [getItemData, getGradientStop, getBottomCornerRadius, getBackgroundColor2]
     */

    private val getItemData = { position: Int ->
        host.adapter?.getItem(position)
    }

    /**
     * getItemData.invoke calls the lambda property, not this override of the same name, so there
     * is no recursion.
     */
    override fun getItemData(position: Int) = getItemData.invoke(position) as? GradientDataProvider

    override fun getGradientStop(position: Int) =
        (getItemData.invoke(position) as? HeightPercentageProvider)?.heightPercentage

    override fun getBottomCornerRadius(position: Int) =
        (getItemData.invoke(position) as? GradientDataProvider)?.gradientColorData?.cornerRadius

    /**
     * The item's ColorData is resolved through the host context. A null context gives null even
     * when the item has a color.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val color = (getItemData.invoke(position) as? BgColorAware)?.bgColor
        return if (color != null) {
            host.context?.resolveColorData(color)
        } else {
            null
        }
    }

    /**
     * The remaining values are not provided
     */

    override fun getTopCornerRadius(position: Int) =
        null

    override fun getLinePosition(position: Int) =
        null

    override fun getLineColor(position: Int) =
        null

    override fun getDecorationState(position: Int): DecorationToggle? =
        null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? =
        null
}
