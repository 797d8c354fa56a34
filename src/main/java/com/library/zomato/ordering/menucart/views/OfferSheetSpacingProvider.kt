/*
 * Supplies decoration data for the gradient divider in the offer item selection sheet. Every
 * position gets the same dimen_16 top and bottom corner radius and an indigo 050 background
 * colour. Line position, line colour, decoration state, item data, corner radius data and gradient
 * stop are always null. The three non-null values are read through the fragment's context on each
 * call, so they are null whenever the fragment has no context.
 */
package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class OfferSheetSpacingProvider(val fragment: OfferItemSelectionSheetFragment) :
    GradientDividerDecoration.DecorationDataProvider {
    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return fragment.context?.resources?.getDimension(R.dimen.dimen_16)
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return fragment.context?.resources?.getDimension(R.dimen.dimen_16)
    }

    override fun getBackgroundColor2(position: Int): Int? {
        return fragment.context?.resources?.getColor(R.color.sushi_indigo_050)
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }
}
