/*
 * Supplies data to GradientDividerDecoration, but only one hook does any work. getBackgroundColor2
 * looks up the item at a position in the fragment's mainAdapter and turns its bgColor into a color
 * int using the fragment's context. Every other hook returns null for every position.
 */
package com.application.zomato.newRestaurant.obp

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class ObpBgColorProvider(val fragment: ObpBaseFragment) : GradientDividerDecoration.DecorationDataProvider {
    override fun getDecorationState(position: Int): DecorationToggle? {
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

    // Resolves the background color of the item at this position, if it carries one
    override fun getBackgroundColor2(position: Int): Int? {
        (getItemAt(position, fragment.mainAdapter?.items) as? BgColorAware)?.bgColor?.apply {
            // Because apply is inline, this return leaves getBackgroundColor2 itself. It yields
            // null when fragment.context is null.
            return fragment.context?.run {
                // Here this is the context, and this@apply is the item's bgColor.
                resolveColorData(this, this@apply)
            }
        }
        // Reached when there is no item, the item is not BgColorAware, or its bgColor is null.
        return null
    }
    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getGradientStop(position: Int): Float? {
        return null
    }
}
