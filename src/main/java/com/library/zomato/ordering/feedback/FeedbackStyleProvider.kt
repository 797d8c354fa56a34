/*
 * Feeds a gradient divider decoration the corner radii and background colour for each position,
 * read from the fragment's adapter items. Top and bottom radii come from RadiusHolder items, and
 * colour comes from BgColorAware items. Gradient, line, toggle and corner-radius-data queries all
 * return null.
 */
package com.library.zomato.ordering.feedback

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.rv.interfaces.RadiusHolder
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class FeedbackStyleProvider(val fragment: FeedbackFragment) :
    GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? = null

    /**
     * A non-RadiusHolder item yields null, meaning no rounding is requested for that edge.
     */
    override fun getTopCornerRadius(position: Int): Float? =
        (getItemAt(position = position,
            list = fragment.adapter.items) as? RadiusHolder)?.topRadius

    override fun getBottomCornerRadius(position: Int): Float? =
        (getItemAt(position = position,
            list = fragment.adapter.items) as? RadiusHolder)?.bottomRadius

    override fun getGradientStop(position: Int): Float? = null

    override fun getLinePosition(position: Int): String? = null

    override fun getLineColor(position: Int): Int? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null

    override fun getBackgroundColor2(position: Int): Int? {
        // Falls back to the sushi_white resource when the item has no resolvable bgColor. For
        // example, a RadiusHolder item without BgColorAware still gets white. The result is null
        // only when the fragment's context is null.
        return (getItemAt(position = position,
            list = fragment.adapter.items) as? BgColorAware)?.bgColor?.let {
            fragment.context?.resolveColorData(it)
        } ?: fragment.context?.resources?.getColor(R.color.sushi_white)
    }
}
