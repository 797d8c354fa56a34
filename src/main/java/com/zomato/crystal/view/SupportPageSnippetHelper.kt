/*
 * Supplies per-position styling to GradientDividerDecoration for the support page's list by
 * reading the item at each position from CrystalSupportPageFragment's adapter. Background colour,
 * corner radii and highlight line colour come from the item's BgColorAware, RadiusHolder and
 * HighlightHolder data, while line position and the other hooks return null. Unlike the
 * bottom-sheet helper, the last item's background depends on whether the page opens as a bottom
 * sheet.
 */
package com.zomato.crystal.view

import com.application.zomato.R
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

internal class SupportPageSnippetHelper(private val fragment: CrystalSupportPageFragment) :
    GradientDividerDecoration.DecorationDataProvider {

    override fun getDecorationState(position: Int): DecorationToggle? = null

    /**
     * The item's own bgColor wins when it resolves; otherwise the position decides. Example: with
     * 3 items, positions 0 and 1 get sushi_white. Position 2 gets sushi_white when
     * shouldOpenAsBottomSheet is true, and the view model's colour when it is false or null.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        (fragment.adapter?.items?.let { getOrNull(position, it) } as? BgColorAware)?.bgColor?.let { colorData ->
            fragment.context?.resolveColorData(colorData)?.let {
                return it
            }
        }

        // Items without their own background: the last one follows the page, the rest are white
        val adapter = fragment.adapter
        return if (adapter != null && position == adapter.itemCount - 1) {
            if (fragment.initModel.shouldOpenAsBottomSheet == true) {
                // This uses fragment.resources rather than context?.resources, so the fragment
                // must be attached when this branch runs.
                fragment.resources.getColor(R.color.sushi_white)
            } else {
                // The view model's background colour is returned.
                fragment.fragmentViewModel?.getBackgroundColor()
            }
        } else {
            fragment.context?.resources?.getColor(R.color.sushi_white)
        }
    }

    override fun getGradientStop(position: Int): Float? = null

    override fun getTopCornerRadius(position: Int): Float? {
        return (fragment.adapter?.items?.let { getOrNull(position, it) } as? RadiusHolder)?.topRadius
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return (fragment.adapter?.items?.let { getOrNull(position, it) } as? RadiusHolder)?.bottomRadius
    }

    override fun getLinePosition(position: Int): String? = null

    override fun getLineColor(position: Int): Int? {
        return (fragment.adapter?.items?.let { getOrNull(position, it) } as? HighlightHolder)?.highlightData?.highlightColor?.let { color ->
            fragment.context?.let { context ->
                context.resolveColorData(color)
            }
        }
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }
}
