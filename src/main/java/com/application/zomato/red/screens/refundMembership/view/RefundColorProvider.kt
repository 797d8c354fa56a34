/*
 * Feeds the refund screen's gradient divider decoration with per-position data read from the
 * fragment's adapter. Only the second background colour is ever answered, and every other hook
 * returns null.
 */
package com.application.zomato.red.screens.refundMembership.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class RefundColorProvider(val fragment: ProMembershipRefundFragment) : GradientDividerDecoration.DecorationDataProvider {

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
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

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // The item at position must implement BgColorAware with a non-null bgColor, and the
        // fragment must have a context; otherwise the result is null. The ColorData is resolved to
        // an int only against that context.
        return (getItemAt(position, fragment.adapter.items) as? BgColorAware)?.bgColor?.run {
            fragment.context?.resolveColorData(this)
        }
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

}
