/*
 * Supplies per-position divider line colour, line position and background colour to a
 * GradientDividerDecoration, reading each item from the fragment's universal adapter list. Only
 * these three come from item data; the other hooks return null.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.HighlightHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class MenuTabHighlightProvider(
    val fragment: MenuTabFragment,
    val recyclerView: ZTouchInterceptRecyclerView
): GradientDividerDecoration.DecorationDataProvider {

    override fun getItemData(position: Int): GradientDataProvider? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null

    /**
     * A missing item, or one that is not a HighlightHolder, gives null colour data, which is still
     * passed to resolveColorData.
     */
    override fun getLineColor(position: Int): Int? {
        val colorData = (
            getItemAt(
                position,
                fragment.universalAdapter?.items
            ) as? HighlightHolder
            )?.highlightData?.highlightColor
        // The colour is resolved against the RecyclerView's context; with no context the result is
        // null.
        return recyclerView.context?.let { ctx -> resolveColorData(ctx, colorData) }
    }

    override fun getLinePosition(position: Int): String? =
        getItemAt(
            position,
            fragment.universalAdapter?.items
        )?.let {
            (it as? HighlightHolder)?.highlightData?.highlightAlignment
        }

    /**
     * Gives a colour only when the item is BgColorAware and has a bgColor; otherwise null.
     */
    override fun getBackgroundColor2(position: Int): Int? =
        getItemAt(
            position,
            fragment.universalAdapter?.items
        )?.let {
            (it as? BgColorAware)?.bgColor?.let { bgColor ->
                recyclerView.context?.let { ctx -> resolveColorData(ctx, bgColor) }
            }
        }

    override fun getBottomCornerRadius(position: Int): Float? = null

    override fun getTopCornerRadius(position: Int): Float? = null

    override fun getGradientStop(position: Int): Float? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
}
