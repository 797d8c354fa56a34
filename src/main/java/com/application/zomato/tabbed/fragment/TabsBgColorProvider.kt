/*
 * Supplies per-item background colours to a gradient divider decoration by reading items from the
 * tabs fragment's header adapter. Every other property of the decoration is answered with null, so
 * background colour is the only data this provider contributes.
 */
package com.application.zomato.tabbed.fragment

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class TabsBgColorProvider(
    val fragment: TabsFragment, val container: Container
) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(index: Int): GradientDataProvider? {
        return null
    }

    override fun getBackgroundColor2(index: Int): Int? {
        // Looks up the item at the index in the header adapter. An item that is not BgColorAware,
        // or that has no bgColor, yields null. Otherwise its colour data is resolved to a colour
        // int using the container's context.
        return (getItemAt(index, fragment.headerAdapter?.items) as? BgColorAware)?.bgColor?.let {
            // A null context also makes the whole result null.
            container.context?.resolveColorData(it)
        }
    }

    override fun getDecorationState(index: Int): DecorationToggle? {
        return null
    }

    override fun getCornerRadiusData(index: Int): CornerRadiusData? {
        return null
    }

    override fun getGradientStop(index: Int): Float? {
        return null
    }

    override fun getLinePosition(index: Int): String? {
        return null
    }

    override fun getLineColor(index: Int): Int? {
        return null
    }

    override fun getTopCornerRadius(index: Int): Float? {
        return null
    }

    override fun getBottomCornerRadius(index: Int): Float? {
        return null
    }
}
