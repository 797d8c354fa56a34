/*
 * Feeds a GradientDividerDecoration its per-position data for the form sheet's list, and only the
 * background colour carries a value. For each position it reads the adapter item and, when the
 * item is BgColorAware with a bgColor set, resolves that colour through the sheet's context. In
 * every other case the colour is sushi_white.
 */
package com.library.zomato.ordering.views.genericformbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetColorProvider(private val sheet: GenericFormBottomSheet) :
    GradientDividerDecoration.DecorationDataProvider {
    /**
     * These getters return null for every position; only getBackgroundColor2 gives a value.
     */
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // A sheet without an adapter gives a null item here, which drops through to the white
        // fallback.
        val dataItem: UniversalRvData? = sheet.adapter?.items?.let { getItemAt(position, it) }
        // An item that is not BgColorAware, or whose bgColor is null, skips the resolve step and
        // gets white.
        if ((dataItem as? BgColorAware)?.bgColor != null)
            // A null context or a colour that resolves to null falls back to sushi_white.
            return sheet.context?.resolveColorData((dataItem as? BgColorAware)?.bgColor)
                ?: ResourceHelper.getColor(R.color.sushi_white)

        return ResourceHelper.getColor(R.color.sushi_white)
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }
}
