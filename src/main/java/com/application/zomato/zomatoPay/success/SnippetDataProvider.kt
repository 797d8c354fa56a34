/*
 * Supplies per-position data to the BackgroundColorDecoration that the success fragment adds to
 * its list. Only the second background color is computed, from the adapter item at that position,
 * and every other hook returns null. It reads fragment.adapter at call time, so it must not be
 * asked for a color before the fragment's onViewCreated has assigned the adapter.
 */
package com.application.zomato.zomatoPay.success

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class SnippetDataProvider(private val fragment: ZomatoPaySuccessFragment) :
    GradientDividerDecoration.DecorationDataProvider {
    /**
     * Null when getItemAt yields no BgColorAware item, when that item has no bgColor, or when the
     * fragment is detached and has no context; otherwise the color data is resolved against the
     * fragment's context.
     */
    override fun getBackgroundColor2(position: Int) =
        ((getItemAt(position, fragment.adapter.items) as? BgColorAware)?.bgColor)?.let {
            fragment.context?.resolveColorData(it)
        }

    override fun getGradientStop(position: Int): Float? {
        return null
    }

    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getBottomCornerRadius(position: Int): Float? {
        return null
    }

    override fun getTopCornerRadius(position: Int): Float? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }
}
