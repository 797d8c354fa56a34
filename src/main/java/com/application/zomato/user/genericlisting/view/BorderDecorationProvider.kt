/*
 * Answers BorderDecoration's per-position questions from the Border of the adapter item at that
 * position, when that item is a BorderHolder. Widths, radii and dash sizes go through
 * getDensityPixels before the decoration gets them, and colours are resolved through the
 * fragment's context. Lookups without a border mostly give null, but getColor falls back to a
 * transparent colour resource.
 */
package com.application.zomato.user.genericlisting.view

import android.graphics.DashPathEffect
import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.commons.helpers.getOrNull
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.DashedBorderData
import com.zomato.ui.atomiclib.utils.getColorWithTransparency
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration

class BorderDecorationProvider(val listingFragment: GenericListingFragment) :
    BorderDecoration.BorderLookup {
    override fun getStrokeWidth(position: Int): Float? {
        return (
            (getOrNull(position, listingFragment.adapter?.items) as? BorderHolder)
                ?.border?.width
            )?.getDensityPixels()?.toFloat()
    }

    override fun getBorderConfig(position: Int): Border.Config? {
        return (
            getOrNull(position, listingFragment.adapter?.items) as? BorderHolder
            )?.border?.config
    }

    /**
     * Only the first entry of the border's colours is used. The transparent colour is returned
     * whenever the chain gives null, such as when the fragment has no context.
     */
    override fun getColor(position: Int) =
        listingFragment.context
            ?.getColorWithTransparency(
                getOrNull(
                    0,
                    (
                        getOrNull(
                            position,
                            listingFragment.adapter
                                ?.items
                        ) as? BorderHolder
                        )?.border
                        ?.colors
                )
            )
            ?: ResourceHelper.getColor(R.color.color_transparent)

    /**
     * A list is returned only for two or more colours. For example, a single colour gives null
     * here while getColor still supplies it. Colours that resolve to null are dropped by
     * mapNotNull.
     */
    override fun getColors(position: Int): List<Int>? {
        val colors = (getOrNull(position, listingFragment.adapter?.items) as? BorderHolder)
            ?.border?.colors
        return colors?.takeIf { it.size > 1 }?.mapNotNull {
            listingFragment.context?.getColorWithTransparency(it)
        }?.toMutableList()
    }

    override fun getPathEffect(position: Int): PathEffect? {
        val item = if (listingFragment.adapter != null && listingFragment.adapter?.items != null) {
            getOrNull(
                position,
                listingFragment.adapter?.items
            ) as? BorderHolder
        } else {
            null
        }

        // Only a border type whose borderType is exactly "dashed" produces a path effect; any
        // other type gives null.
        val dashedBorderType = item?.border?.type?.takeIf {
            it.borderType == "dashed"
        }
        // A dashed border falls back to the default dash size when no dash data is given
        return if (dashedBorderType != null) {
            // A borderData that is not DashedBorderData is treated like missing data, and width
            // and gap each fall back on their own.
            val dashedBorderData = dashedBorderType.borderData as? DashedBorderData
            val dashWidth = dashedBorderData?.dashWidth?.getDensityPixels()?.toFloat()
                ?: ResourceHelper.getDimension(R.dimen.sushi_spacing_mini)
            val dashGap = dashedBorderData?.dashGap?.getDensityPixels()?.toFloat() ?: ResourceHelper
                .getDimension(R.dimen.sushi_spacing_mini)
            // The two values form an on-off pattern starting at phase 0. For example, dashWidth 4
            // and dashGap 2 become 4 and 2 converted with getDensityPixels.
            DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        } else {
            null
        }
    }

    /**
     * Radius in density pixels; null when the item has no border or no radius.
     */
    override fun getCornerRadius(position: Int) =
        (
            getOrNull(position, listingFragment.adapter?.items) as? BorderHolder
            )?.border?.radius
            ?.getDensityPixels()?.toFloat()
}
