/*
 * Supplies per-position border settings to a BorderDecoration from the cart adapter item at that
 * position, when that item is a BorderHolder. Any other item gets a null width, config, radius and
 * colour list. Width and radius go through getDensityPixels, and colours are resolved against the
 * RecyclerView's context.
 */
package com.application.zomato.zomatoPayV3.view

import android.graphics.PathEffect
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration

class CartBorderProvider(
    private val recyclerView: RecyclerView,
    private val fragment: ZomatoPayV3CartFragment
) : BorderDecoration.BorderLookup {
    override fun getStrokeWidth(position: Int) =
        (fragment.adapter.getItem(position) as? BorderHolder)?.border?.width?.let { getDensityPixels(it).toFloat() }

    override fun getBorderConfig(position: Int) = (fragment.adapter.getItem(position) as? BorderHolder)?.border?.config

    /**
     * Uses only the first colour. If there are no colours or that entry cannot be resolved, the
     * transparent colour resource is returned.
     */
    override fun getColor(position: Int) = resolveColorData(
        context = recyclerView.context,
        colorData = (fragment.adapter.getItem(position) as? BorderHolder)?.border?.colors?.let { getItemAt(0, it) }
    ) ?: ResourceHelper.getColor(R.color.color_transparent)

    /**
     * Non-null only for two or more colours. For example, three entries where one fails to resolve
     * give a two-colour list, while a single colour is left to getColor.
     */
    override fun getColors(position: Int): List<Int>?  = (fragment.adapter.getItem(position) as? BorderHolder)?.border?.colors?.takeIf { it.size > 1 }?.mapNotNull { colorData -> resolveColorData(recyclerView.context, colorData) }?.toList()

    override fun getCornerRadius(position: Int) = (fragment.adapter.getItem(position) as? BorderHolder)?.border?.radius?.let { getDensityPixels(it).toFloat() }

    override fun getPathEffect(position: Int): PathEffect? = null
}
