/*
 * Supplies per-position decoration data for a gradient divider drawn over the sheet's adapter
 * items, where only the background color is ever filled in.
 */
package com.library.zomato.ordering.views.genericbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class BottomSheetSnippetStyleProvider(@JvmField val sheet: GenericBottomSheet) :
    GradientDividerDecoration.DecorationDataProvider {
    override fun getBackgroundColor2(position: Int): Int? {
        // Reads the adapter item at position; when it is BgColorAware with a bgColor, that color
        // is resolved against the sheet's context, and white is used if the item has none, the
        // context is null or resolving yields null. For example an item lacking BgColorAware gets
        // sushi_white.
        return if ((sheet.adapter?.items?.let { getItemAt(position, it) } as? BgColorAware)?.bgColor != null)
            sheet.context?.let { ctx -> resolveColorData(ctx, (sheet.adapter?.items?.let { getItemAt(position, it) } as? BgColorAware)?.bgColor) }
                ?: ResourceHelper.getColor(R.color.sushi_white)
        else
            ResourceHelper.getColor(R.color.sushi_white)
    }
    /**
     * Every other decoration value is null for each position.
     */
    override fun getLinePosition(position: Int): String? = null
    override fun getLineColor(position: Int): Int? = null
    override fun getDecorationState(position: Int): DecorationToggle? = null
    override fun getItemData(position: Int): GradientDataProvider? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getTopCornerRadius(position: Int): Float? = null
    override fun getBottomCornerRadius(position: Int): Float? = null
    override fun getGradientStop(position: Int): Float? = null
}
