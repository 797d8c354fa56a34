/*
 * Supplies GradientDividerDecoration with data for each position, read from the factory's adapter.
 * Each query casts the item to the interface it needs. A missing adapter, or an item that doesn't
 * implement that interface, yields null. Top corner radius, line position and color, decoration
 * state and corner radius data are always null, so only the gradient, gradient stop, bottom corner
 * radius and background color vary by item.
 */
package com.zomato.gamification.trivia.lobby

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.HeightPercentageProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class TriviaLobbyItemDataSource(
    val factory: TriviaLobbyItemFactory
) : GradientDividerDecoration.DecorationDataProvider {

    override fun getItemData(position: Int): GradientDataProvider? {
        return factory.adapter?.getItem(position) as? GradientDataProvider
    }

    override fun getGradientStop(position: Int): Float?  {
        // heightPercentage is passed on unchanged as the gradient stop, with no range check.
        return (factory.adapter?.getItem(position) as? HeightPercentageProvider)?.heightPercentage
    }

    override fun getTopCornerRadius(position: Int): Float?  {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float?  {
        return (factory.adapter?.getItem(position) as? GradientDataProvider)
            ?.gradientColorData
            ?.cornerRadius
    }

    override fun getLinePosition(position: Int): String?  {
        return null
    }

    override fun getLineColor(position: Int): Int?  {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        val item = factory.adapter?.getItem(position) as? BgColorAware
        val bgColor = item?.bgColor
        return if (bgColor != null) {
            // bgColor is resolved against the factory's context, so a null context gives null, the
            // same as a missing color.
            factory.context?.resolveColorData(bgColor)
        } else null
    }

    override fun getDecorationState(position: Int): DecorationToggle?  {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData?  {
        return null
    }
}
