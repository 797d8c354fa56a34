/*
 * Supplies per-position styling to GradientDividerDecoration for the bottom sheet's list by
 * reading the item at that position from the fragment's adapter. Background colour, corner radii,
 * and highlight line position and colour come from whichever of BgColorAware, RadiusHolder and
 * HighlightHolder the item implements. The remaining hooks return null. Every lookup goes through
 * getOrNull on the adapter's items, and a null adapter or items list yields null.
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

internal class BottomSheetSnippetHelper(private val fragment: CrystalBottomSheetFragmentV2) : GradientDividerDecoration.DecorationDataProvider {

    override fun getDecorationState(position: Int): DecorationToggle? = null

    /**
     * The item's own bgColor wins when it resolves; a missing bgColor, a null context or a colour
     * that resolves to null falls through to the positional fallback. Example: with 5 items,
     * position 4 takes the view model's colour and positions 0 to 3 take sushi_white.
     */
    override fun getBackgroundColor2(position: Int): Int? {
        (fragment.adapter?.items?.let { getOrNull(position, it) } as? BgColorAware)?.bgColor?.let { colorData ->
            fragment.context?.resolveColorData(colorData)?.let {
                return it
            }
        }

        // Items without their own background: the last one follows the sheet, the rest are white
        val adapter = fragment.adapter
        return if (adapter != null && position == adapter.itemCount - 1) {
            // The last item has no bottom-sheet check here; it always uses the view model's
            // background colour.
            fragment.viewModel?.getBackgroundColor()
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

    override fun getLinePosition(position: Int): String? {
        // The alignment string is passed through as stored on the item's highlightData, with no
        // checking here.
        return (fragment.adapter?.items?.let { getOrNull(position, it) } as? HighlightHolder)?.highlightData?.highlightAlignment
    }

    override fun getLineColor(position: Int): Int? {
        // Returns null when the fragment has no context, so no line colour is resolved while the
        // fragment is detached.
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
