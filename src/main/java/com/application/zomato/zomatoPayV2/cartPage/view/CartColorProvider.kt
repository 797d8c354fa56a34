/*
 * Feeds GradientDividerDecoration for the cart list, but only getBackgroundColor2 can give a
 * value; every other query returns null. That colour comes from the adapter item at the position
 * when the item is BgColorAware, resolved through the fragment's context.
 */
package com.application.zomato.zomatoPayV2.cartPage.view

import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.rv.interfaces.DecorationToggle
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.data.GradientDataProvider
import com.zomato.ui.lib.organisms.snippets.helper.GradientDividerDecoration

class CartColorProvider(val cartFragment: ZomatoPayV2CartFragment) : GradientDividerDecoration.DecorationDataProvider {
    override fun getItemData(position: Int): GradientDataProvider? {
        return null
    }

    override fun getLinePosition(position: Int): String? {
        return null
    }

    override fun getLineColor(position: Int): Int? {
        return null
    }

    override fun getDecorationState(position: Int): DecorationToggle? {
        return null
    }

    override fun getCornerRadiusData(position: Int): CornerRadiusData? {
        return null
    }

    override fun getBackgroundColor2(position: Int): Int? {
        // A null item from getItemAt skips the block and reaches the final null.
        getItemAt(position, cartFragment.getAdapter().items)?.let {
            // The result is also null when the item is not BgColorAware, has no bgColor, or the
            // fragment has no context.
            return (it as? BgColorAware)?.bgColor?.let {
                cartFragment.context?.resolveColorData(it)
            }
        }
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
}
