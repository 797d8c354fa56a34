/*
 * Supplies per-position corner radii and background colours to a gradient divider decoration.
 * Radii are read from the activity's adapter, and colours from the adapter passed in to the
 * constructor. All other decoration hooks return null.
 */
package com.application.zomato.language.sideProfile

import com.library.zomato.ordering.searchv14.data.HorizontalPillRvData
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class RoundedCornerProvider(
        private val adapter: UniversalAdapter,
        private val activity: GenericFormActivity
) : GradientDividerDecoration.DecorationDataProvider {
    /**
     * Returns null when the activity has no adapter or the item is not a RadiusHolder; otherwise
     * it returns that item's top radius.
     */
    override fun getTopCornerRadius(pos: Int): Float? {
        val items = activity.adapter?.items
        val item = if (items != null) {
            ListUtils.getItemSafely(pos, items)
        } else {
            null
        }
        return (item as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(pos: Int): Float? {
        val items = activity.adapter?.items
        val item = if (items != null) {
            ListUtils.getItemSafely(pos, items)
        } else {
            null
        }
        return (item as? RadiusHolder)?.bottomRadius
    }

    /**
     * Resolves a colour for the item: a pill uses its own backgroundColor, other items use their
     * BgColorAware colour, and white 500 is the fallback for both; a missing item gives null.
     */
    override fun getBackgroundColor2(pos: Int): Int? {
        val item = ListUtils.getItemSafely(pos, adapter.items)
        return if (item != null) {
            val activity = activity
            when (item) {
                is HorizontalPillRvData -> {
                    // A pill's backgroundColor is used as it is, with no resolving; only the white
                    // fallback goes through resolveColorData.
                    item.backgroundColor ?: resolveColorData(activity, ColorData("white", "500"))
                }
                else -> {
                    val bgColorAware = item as? BgColorAware
                    val colorData = bgColorAware?.bgColor
                    if (colorData != null) {
                        resolveColorData(activity, colorData)
                    } else {
                        resolveColorData(activity, ColorData("white", "500"))
                    }
                }
            }
        } else {
            null
        }
    }

    /**
     * Every hook from here down returns null, so the decoration gets no data for these features.
     */
    override fun getCornerRadiusData(pos: Int): CornerRadiusData? = null

    override fun getGradientStop(pos: Int): Float? = null

    override fun getItemData(pos: Int): GradientDataProvider? = null

    override fun getLinePosition(pos: Int): String? = null

    override fun getLineColor(pos: Int): Int? = null

    override fun getDecorationState(pos: Int): DecorationToggle? = null
}
