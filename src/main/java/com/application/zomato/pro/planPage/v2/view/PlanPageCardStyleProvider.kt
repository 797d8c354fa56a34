/*
 * Supplies per-position data to a GradientDividerDecoration but answers only background-colour
 * requests. getBackgroundColor2 looks up the fragment adapter's item at that position. Items with
 * card UI data get the window background, items carrying their own bgColor get that colour
 * resolved, and any other item yields null.
 */
package com.application.zomato.pro.planPage.v2.view

import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getWindowBackgroundColor
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.data.interfaces.CardUIHolder
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration
import com.zomato.ui.lib.organisms.snippets.video.toro.widget.NestedContainer

class PlanPageCardStyleProvider(
    private val fragment: ProPlanPageV2Fragment,
    private val container: NestedContainer
) : GradientDividerDecoration.DecorationDataProvider {

    /**
     * Each of these overrides returns null for every position, so the decoration gets no gradient,
     * line or corner data from this provider.
     */
    override fun getItemData(position: Int): GradientDataProvider? = null
    override fun getDecorationState(position: Int): DecorationToggle? = null
    override fun getGradientStop(position: Int): Float? = null
    override fun getLineColor(position: Int): Int? = null
    override fun getLinePosition(position: Int): String? = null
    override fun getCornerRadiusData(position: Int): CornerRadiusData? = null
    override fun getTopCornerRadius(position: Int): Float? = null
    override fun getBottomCornerRadius(position: Int): Float? = null

    override fun getBackgroundColor2(position: Int): Int? {
        // Cards take the window background; other items use their own background color
        val data = fragment.adapter?.items?.let { getItemAt(position, it) }
        // A CardUIHolder whose cardUIData is null falls through to the bgColor check below.
        if (data is CardUIHolder && data.cardUIData != null) {
            return getWindowBackgroundColor(container.context)
        }
        val rvData = fragment.adapter?.items?.let { getItemAt(position, it) }
        val bgColor = (rvData as? BgColorAware)?.bgColor
        if (bgColor != null) {
            // Returns null when the container has no context or when resolveColorData cannot
            // resolve the colour.
            return container.context?.let { resolveColorData(it, bgColor) }
        }
        return null
    }
}
