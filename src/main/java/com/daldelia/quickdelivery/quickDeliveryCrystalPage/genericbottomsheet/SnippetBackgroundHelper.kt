/*
 * Supplies a gradient divider decoration with per-row data, and the only real data is a background
 * colour. That colour comes from the sheet adapter's item when the item carries one and the
 * sheet's context can resolve it, and otherwise it falls back to white.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetBackgroundHelper(val sheet: GenericBottomSheet) : GradientDividerDecoration.DecorationDataProvider {
    /**
     * The remaining hooks all return null, so this provider gives no toggle, gradient, line or
     * corner data.
     */
    override fun getDecorationState(position: Int): DecorationToggle? = null

    /**
     * Any null along the chain falls through to sushi_white: no adapter, no item, an item that is
     * not BgColorAware, a null bgColor, no context, or an unresolved colour.
     */
    override fun getBackgroundColor2(position: Int) =
        (sheet.adapter?.items?.let { getItemAt(position, it) } as? BgColorAware)
            ?.bgColor?.let { sheet.context?.resolveColorData(it) }
            ?: ResourceHelper.getColor(R.color.sushi_white)

    override fun getItemData(position: Int): GradientDataProvider? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getLinePosition(position: Int): String? = null

    override fun getLineColor(position: Int): Int? = null

    override fun getTopCornerRadius(position: Int): Float? = null

    override fun getBottomCornerRadius(position: Int): Float? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
}
