/*
 * Gives the gradient divider decoration only a per-position background color, taken from the
 * universal adapter's item when that item is BgColorAware. Every other decoration input returns
 * null, so gradients, corner radii, lines and toggles are left unset by this provider.
 */
package com.application.zomato.newRestaurant.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type32.V2ImageTextSnippetDataType32

class ImageTextBgColorProvider(private val activity: ResMenuCartActivity) :
    GradientDividerDecoration.DecorationDataProvider {

    /**
     * All inputs other than getBackgroundColor2 return null unconditionally.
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
     * The item is looked up twice at the same position. The first lookup reads bgColor and returns
     * null early when the item is not BgColorAware or has no color. The second excludes type 32
     * image-text data. Only then is the ColorData resolved against the activity.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        val bgColor = (getItemAt(position, activity.universalAdapter?.items) as? BgColorAware)
            ?.bgColor
            ?: return null
        // Image-text type 32 snippets draw their own background
        return if (getItemAt(position, activity.universalAdapter?.items) !is V2ImageTextSnippetDataType32) {
            resolveColorData(activity, bgColor)
        } else {
            null
        }
    }
}
