/*
 * Gives GradientDividerDecoration per-position styling for the menu list. The background colour is
 * the only value it supplies, and every other property it is asked for comes back null.
 */
package com.application.zomato.newRestaurant.view.fragments

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class MenuItemStyleProvider(
    private val fragment: MenuSeeAllFragment,
): GradientDividerDecoration.DecorationDataProvider {

    override fun getBackgroundColor2(position: Int): Int? {
        // Reads from the fragment's current adapter items, so the colour follows whatever list the
        // adapter holds at draw time.
        val item = getItemAt(position, fragment.adapter?.items) as? BgColorAware
        // The result is null when the context is gone, the adapter is missing, the item is not
        // BgColorAware or the item has no bgColor.
        return item?.bgColor?.let {
            fragment.context?.resolveColorData(it)
        }
    }

    /**
     * The overrides from here down supply no stops, corners, toggles, lines, gradient data or line
     * colour for any position.
     */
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

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }
}
