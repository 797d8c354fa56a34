/*
 * Gradient divider decoration data for the activity's main adapter. Only a per-position background
 * color is given, taken from items that implement BgColorAware. It reads activity.adapter rather
 * than the universal adapter and excludes no item type. A null adapter, an item that is not aware
 * or a missing color gives null.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ResMenuDecorationProvider(private val activity: ResMenuCartActivity) :
    GradientDividerDecoration.DecorationDataProvider {

    /**
     * Gradients, corner radii, divider lines and decoration toggles are all left unset by
     * returning null.
     */
    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    /**
     * The item's ColorData is resolved with the activity as context.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val model = getItemAt(position, activity.adapter?.items)
        return (model as? BgColorAware)?.bgColor?.let { resolveColorData(activity, it) }
    }
}
