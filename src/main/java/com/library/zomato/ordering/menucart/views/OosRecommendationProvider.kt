/*
 * Supplies per-position data to a GradientDividerDecoration for a CartOosRecommendationFragment
 * list, and background color is the only value it provides, since every other hook returns null.
 * The color comes from the fragment adapter's item at that position when the item implements
 * BgColorAware. It is resolved through the recycler view's context.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class OosRecommendationProvider(val fragment: CartOosRecommendationFragment, val recyclerView: ZTouchInterceptRecyclerView) : GradientDividerDecoration.DecorationDataProvider {
    override fun getDecorationState(position: Int): DecorationToggle? {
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
    override fun getGradientStop(position: Int): Float? {
        return null
    }
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }
    override fun getLinePosition(position: Int): String? {
        return null
    }
    override fun getLineColor(position: Int): Int? {
        return null
    }
    override fun getBackgroundColor2(position: Int): Int? {
        // The result is null when the item is not BgColorAware, has no bgColor, the context is
        // missing, or resolveColorData returns null.
        return (getItemAt(position, fragment.adapter?.items) as? BgColorAware)?.bgColor?.run {
            recyclerView.context?.let {
                resolveColorData(it, this)
            }
        }
    }
}
