/*
 * Supplies a gradient divider decoration with a background colour for each list position. It looks
 * up the fragment's adapter item at that position and resolves its colour data against the
 * fragment's context. Every other decoration value, such as gradient, corner radius, line and
 * toggle, is reported as null.
 */
package com.library.zomato.ordering.feedback

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class FeedbackBgColorProvider(val fragment: FeedbackFragment) :
    GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // Yields null when the item is not BgColorAware, has no bgColor, or the fragment has no
        // context. There is no default colour, unlike FeedbackStyleProvider.
        return (getItemAt(position = position,
            list = fragment.adapter.items) as? BgColorAware)?.bgColor?.let {
            fragment.context?.resolveColorData(it)
        }
    }

    override fun getGradientStop(position: Int): Float? = null

    override fun getTopCornerRadius(position: Int): Float? = null

    override fun getBottomCornerRadius(position: Int): Float? = null

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getLineColor(position: Int): Int? = null

    override fun getLinePosition(position: Int): String? = null

    override fun getDecorationState(position: Int): DecorationToggle? = null
}
