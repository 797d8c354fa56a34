/*
 * Supplies per-row border styling to a RecyclerView border decoration by looking up the fragment
 * adapter's item at each position and reading its Border when that item is a BorderHolder. Colors
 * are resolved against the RecyclerView's context. Radius and width pass through getDensityPixels
 * before being returned as Float.
 */
package com.library.zomato.ordering.menucart.views

import android.graphics.PathEffect
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration

class BorderStyleProvider(
    private val view: RecyclerView,
    private val fragment: BaseCartFragment
) : BorderDecoration.BorderLookup {

    /**
     * Null when the item is not a BorderHolder or carries no border.
     */
    override fun getBorderConfig(position: Int): Border.Config? {
        return (getItemAt(position, fragment.adapter.items) as? BorderHolder)?.border?.config
    }

    /**
     * Only the first entry of the border's color list is used; transparent is returned when there
     * is no holder, no color list, or the first color does not resolve.
     */
    override fun getColor(position: Int): Int {
        return view.context.resolveColorData(
            (getItemAt(position, fragment.adapter.items) as? BorderHolder)?.border?.colors
                ?.let { getItemAt(0, it) }
        ) ?: ResourceHelper.getColor(R.color.color_transparent)
    }

    /**
     * A list is returned only for two or more colors, so a one-color border yields null here;
     * colors that fail to resolve are dropped, so three inputs with one bad entry give two ints.
     */
    override fun getColors(position: Int): List<Int>? {
        return (getItemAt(position, fragment.adapter.items) as? BorderHolder)?.border?.colors
            ?.takeIf { it.size > 1 }?.mapNotNull {
                view.context.resolveColorData(it)
            }
    }

    /**
     * Null for every position: no path effect is supplied.
     */
    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }

    override fun getCornerRadius(position: Int): Float? {
        // Null when the border or its radius is absent; otherwise getDensityPixels is applied,
        // then the result is converted to Float.
        return (getItemAt(position, fragment.adapter.items) as? BorderHolder)?.border?.radius?.let {
            getDensityPixels(it).toFloat()
        }
    }

    override fun getStrokeWidth(position: Int): Float? {
        // Same conversion as the radius, applied to the border width.
        return (getItemAt(position, fragment.adapter.items) as? BorderHolder)?.border?.width?.let {
            getDensityPixels(it).toFloat()
        }
    }

}
