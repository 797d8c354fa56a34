/*
 * Supplies border styling for each row of a RecyclerView's border decoration by reading the
 * adapter item at that position from the fragment. Every lookup casts the item to BorderHolder and
 * reads its border. An item that is not a BorderHolder, or has no border, gets null from each
 * lookup, and transparent from getColor.
 */
package com.application.zomato.zomatoPayV2.statusPage

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.atom.ZTouchInterceptRecyclerView
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration.BorderLookup

class ZPayDiningStatusBorderProvider(
    private val fragment: ZPayDiningStatusFragment,
    private val recyclerView: ZTouchInterceptRecyclerView
): BorderLookup {

    /**
     * The width here and the radius below are passed through getDensityPixels and returned as
     * Float; a missing border, width or radius yields null.
     */
    override fun getStrokeWidth(position: Int): Float? {
        val data = fragment.adapter.getItem(position) as? BorderHolder
        return data?.border?.width?.let { getDensityPixels(it).toFloat() }
    }

    override fun getBorderConfig(position: Int): Border.Config? {
        val data = fragment.adapter.getItem(position) as? BorderHolder
        return data?.border?.config
    }

    /**
     * Uses only the first color entry. If there are no colors or that entry can't be resolved
     * against the RecyclerView's context, it falls back to transparent instead of null.
     */
    override fun getColor(position: Int): Int {
        val data = fragment.adapter.getItem(position) as? BorderHolder
        return resolveColorData(recyclerView.context, data?.border?.colors?.let { getItemAt(0, it) }) ?: ResourceHelper.getColor(R.color.color_transparent)
    }

    /**
     * Returns a list only when more than one color is given, so a single color reaches the
     * decoration through getColor alone. For example, two entries where one fails to resolve give
     * a one-element list, because mapNotNull drops it.
     */
    override fun getColors(position: Int): List<Int>? {
        val data = fragment.adapter.getItem(position) as? BorderHolder
        return data?.border?.colors?.takeIf { it.size > 1 }?.mapNotNull {
            resolveColorData(recyclerView.context, it)
        }?.toList()
    }

    override fun getCornerRadius(position: Int): Float? {
        val data = fragment.adapter.getItem(position) as? BorderHolder
        return data?.border?.radius?.let { getDensityPixels(it).toFloat() }
    }

    /**
     * No path effect is ever supplied for any position.
     */
    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }
}
