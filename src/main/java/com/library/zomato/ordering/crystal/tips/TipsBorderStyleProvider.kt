/*
 * Supplies per-position border styling for the tips sheet's list by reading each adapter item that
 * implements BorderHolder. Width and the first color come from that item's border data, and the
 * corner radius is a fixed 16 scaled by density. The color list, path effect and config are always
 * null.
 */
package com.library.zomato.ordering.crystal.tips

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.CommonExtensions
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration.BorderLookup

class TipsBorderStyleProvider(private val sheet: TipsCartBottomSheet) : BorderLookup {
    /**
     * The width is the item's border width passed through getDensityPixels. A position whose item
     * is not a BorderHolder, or has no border width, yields null.
     */
    override fun getStrokeWidth(position: Int): Float? =
        (CommonExtensions.getOrNull(position, sheet.adapter.items) as? BorderHolder)?.border?.width?.getDensityPixels()?.toFloat()

    override fun getColors(position: Int): List<Int>? = null

    // Resolves the first border color, even when absent, before falling back to transparent.
    override fun getColor(position: Int): Int =
        sheet.context?.let { context ->
            context.resolveColorData(
                (CommonExtensions.getOrNull(position, sheet.adapter.items) as? BorderHolder)?.border?.colors
                    ?.let { CommonExtensions.getOrNull(0, it) }
            )
        } ?: ResourceHelper.getColor(R.color.color_transparent)

    override fun getPathEffect(position: Int): PathEffect? = null

    /**
     * The radius is recomputed on every call and is the same for every position.
     */
    override fun getCornerRadius(position: Int): Float? = 16f.getDensityPixels().toFloat()

    override fun getBorderConfig(position: Int): Border.Config? = null
}
