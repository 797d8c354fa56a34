/*
 * Supplies the border decoration with per-position styling read from the item at that position in
 * the activity's universal adapter, but only when that item is a BorderHolder. Each call fetches
 * the item again by position, so the results follow the adapter's current list. A missing adapter,
 * a non-holder item or a border without the field gives null, except for the color, which falls
 * back to transparent.
 */
package com.application.zomato.newRestaurant.view

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration

class BorderItemLookup(private val activity: ResMenuCartActivity) : BorderDecoration.BorderLookup {

    /**
     * Only the first of the border's colors is used. When there is none, or it does not resolve,
     * transparent is returned so that the decoration still gets an Int.
     */
    override fun getColor(position: Int): Int {
        val colorData = (getItemAt(position, activity.universalAdapter?.items) as? BorderHolder)
            ?.border?.colors
            ?.let { getItemAt(0, it) }
        return resolveColorData(activity, colorData)
            ?: ResourceHelper.getColor(R.color.color_transparent)
    }

    /**
     * Multi-color borders and path effects are never supplied here, so only the single color from
     * getColor is offered.
     */
    override fun getColors(position: Int): List<Int>? {
        return null
    }

    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }

    override fun getBorderConfig(position: Int): Border.Config? {
        return (getItemAt(position, activity.universalAdapter?.items) as? BorderHolder)
            ?.border?.config
    }

    /**
     * The stored radius and width both pass through getDensityPixels before they are handed over
     * as Float values.
     */
    override fun getCornerRadius(position: Int): Float? {
        return (getItemAt(position, activity.universalAdapter?.items) as? BorderHolder)
            ?.border?.radius
            ?.let { getDensityPixels(it).toFloat() }
    }

    override fun getStrokeWidth(position: Int): Float? {
        return (getItemAt(position, activity.universalAdapter?.items) as? BorderHolder)
            ?.border?.width
            ?.let { getDensityPixels(it).toFloat() }
    }

}
