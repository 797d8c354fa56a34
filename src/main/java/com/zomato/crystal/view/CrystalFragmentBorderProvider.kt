/*
 * Supplies per-position border styling to BorderDecoration from timeline adapter items that
 * implement BorderHolder. Widths and radii are converted through getDensityPixels, and colours are
 * resolved with the fragment's context.
 */
package com.zomato.crystal.view

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration

class CrystalFragmentBorderProvider(val fragment: CrystalFragmentV2) : BorderDecoration.BorderLookup {
    private fun getBorderHolderAt(position: Int): BorderHolder? {
        // Items that are not BorderHolder give null through the safe cast.
        return getOrNull(position, fragment.timelineAdapter?.items) as? BorderHolder
    }

    override fun getStrokeWidth(position: Int): Float? {
        return getBorderHolderAt(position)?.border?.width?.getDensityPixels()?.toFloat()
    }

    override fun getBorderConfig(position: Int): Border.Config? {
        return getBorderHolderAt(position)?.border?.config
    }

    override fun getColor(position: Int): Int {
        // Only the first border colour is used; transparent is the fallback when the chain yields
        // null, for example when there is no context.
        return fragment.context?.resolveColorData(getOrNull(0, getBorderHolderAt(position)?.border?.colors))
            ?: ResourceHelper.getColor(R.color.color_transparent)
    }

    override fun getColors(position: Int): List<Int>? {
        // Returns a list only for two or more colours, so three colours give up to three ints,
        // while a single colour is left to getColor.
        return getBorderHolderAt(position)?.border?.colors?.takeIf { it.size > 1 }
            ?.mapNotNull { fragment.context?.resolveColorData(it) }?.toMutableList()
    }

    override fun getCornerRadius(position: Int): Float? {
        return getBorderHolderAt(position)?.border?.radius?.getDensityPixels()?.toFloat()
    }

    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }

}
