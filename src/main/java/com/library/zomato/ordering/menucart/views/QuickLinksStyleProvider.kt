/*
 * Feeds the gradient divider decoration for the quick-links sheet. It takes only corner radii and
 * a background colour from the adapter item at each position; every other decoration value is
 * null.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class QuickLinksStyleProvider(private val sheet: MenuFilterQuickLinksSheet) : GradientDividerDecoration.DecorationDataProvider {

    override fun getItemData(position: Int): GradientDataProvider? = null
    override fun getLineColor(position: Int): Int? = null
    override fun getDecorationState(position: Int): DecorationToggle? = null
    override fun getLinePosition(position: Int): String? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getGradientStop(position: Int): Float? = null

    /**
     * Radii come from items implementing RadiusHolder. Other items or a null adapter give null.
     */
    override fun getTopCornerRadius(position: Int): Float? =
        (sheet.adapter?.getItem(position) as? RadiusHolder)?.topRadius

    override fun getBottomCornerRadius(position: Int): Float? =
        (sheet.adapter?.getItem(position) as? RadiusHolder)?.bottomRadius

    /**
     * The item's colour data is resolved against the sheet's context. Null comes back while the
     * sheet has no context or the item has no background colour.
     */
    override fun getBackgroundColor2(position: Int): Int? =
        (sheet.adapter?.getItem(position) as? BgColorAware)?.bgColor?.let {
            sheet.context?.let { context ->
                context.resolveColorData(it)
            }
        }
}
