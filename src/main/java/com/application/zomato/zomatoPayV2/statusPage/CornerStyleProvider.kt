/*
 * Supplies per-position styling to the gradient divider decoration on the status list: only
 * background colour and top and bottom corner radii are provided, and every other query returns
 * null. Each answer is read from the item the fragment's adapter holds at that position.
 */
package com.application.zomato.zomatoPayV2.statusPage

import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class CornerStyleProvider(
    private val fragment: ZPayDiningStatusFragment,
    private val recyclerView: ZTouchInterceptRecyclerView
) :
    GradientDividerDecoration.DecorationDataProvider {

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getBackgroundColor2(position: Int): Int? {
        // Crystal snippets always get a transparent background. Other items use their own bgColor
        // if they implement BgColorAware, resolved against the recycler view's context, and yield
        // null when the item has no colour or the context is null.
        return if (fragment.adapter.getItem(position) is CrystalSnippetDataType1) {
            ResourceHelper.getColor(R.color.color_transparent)
        } else {
            (getItemAt(position, fragment.adapter.items) as? BgColorAware)?.bgColor?.let { bgColor ->
                recyclerView.context?.let { context ->
                    resolveColorData(context, bgColor)
                }
            }
        }
    }

    override fun getDecorationState(position: Int): DecorationToggle? = null

    override fun getItemData(position: Int): GradientDataProvider? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getLineColor(position: Int): Int? = null

    override fun getLinePosition(position: Int): String? = null

    override fun getTopCornerRadius(position: Int): Float? {
        // Radii come only from items implementing RadiusHolder, and any other item gives null.
        return (fragment.adapter.getItem(position) as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (fragment.adapter.getItem(position) as? RadiusHolder)?.bottomRadius
    }
}
