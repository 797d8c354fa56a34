/*
 * Feeds a GradientDividerDecoration with per-position styling by looking up the cart adapter item
 * at each position. Only the top and bottom corner radii and the background colour come from the
 * item, through RadiusHolder and BgColorAware. Every other hook returns null, so no gradient data,
 * stop, divider line or toggle state is supplied.
 */
package com.application.zomato.zomatoPayV3.view

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class CartItemStyleProvider(
    private val recyclerView: RecyclerView,
    private val fragment: ZomatoPayV3CartFragment
) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        // Returns the item's radius as stored, with no density conversion, unlike the border
        // radius in CartBorderProvider.
        return (fragment.adapter.getItem(position) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (fragment.adapter.getItem(position) as? RadiusHolder)?.bottomRadius
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(position: Int): Float? = null

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // Null when the item is not BgColorAware, has no background colour, or the RecyclerView
        // has no context.
        return (fragment.adapter.getItem(position) as? BgColorAware)?.bgColor?.let { colorData ->
            recyclerView.context?.let {
                resolveColorData(context = it,
                    colorData = colorData)
            }
        }
    }

    override fun getLineColor(position: Int): Int? = null

    override fun getLinePosition(position: Int): String? = null
}
