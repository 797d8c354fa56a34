/*
 * Answers per-position border queries by reading the Border of the adapter item at that position,
 * when the item is a BorderHolder. Widths and radii are converted with getDensityPixels. Colours
 * are resolved through the fragment's context, so they depend on the fragment being attached.
 * Items that are not BorderHolders yield null or a transparent colour.
 */
package com.application.zomato.subscription.view

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class SubscriptionBorderStyleProvider(
    private val fragment: SubscriptionFragment,
    private val adapter: UniversalAdapter
) : BorderDecoration.BorderLookup {

    /**
     * V3ImageTextSnippetType6Data items return null for the width, while the other methods still
     * read their border, so such items can still get a colour, radius and config.
     */
    override fun getStrokeWidth(position: Int): Float? {
        val snippetData = getItemAt(position, adapter.items)
        if(snippetData is V3ImageTextSnippetType6Data){
            return null
        }
        else {
            val style = (getItemAt(position, adapter.items) as? BorderHolder)?.border
            return style?.width?.getDensityPixels()?.toFloat()
        }
    }

    /**
     * Only the first entry of the border's colour list is used. A null context, a missing border
     * or an unresolved colour falls back to the transparent colour resource.
     */
    override fun getColor(position: Int): Int {
        val style = (getItemAt(position, adapter.items) as? BorderHolder)?.border
        val color = style?.colors?.let { getItemAt(0, it) }
        return fragment.context?.resolveColorData(color)
            ?: ResourceHelper.getColor(R.color.color_transparent)
    }

    override fun getCornerRadius(position: Int): Float? {
        val style = (getItemAt(position, adapter.items) as? BorderHolder)?.border
        return style?.radius?.getDensityPixels()?.toFloat()
    }

    override fun getPathEffect(position: Int): PathEffect? = null

    override fun getBorderConfig(position: Int): Border.Config? {
        val style = (getItemAt(position, adapter.items) as? BorderHolder)?.border
        return style?.config
    }

    /**
     * Returns a list only for two or more colours; for example, a two-colour border yields up to
     * two ints, while a single colour yields null. Colours that fail to resolve are dropped, so
     * the result can be shorter than the input.
     */
    override fun getColors(position: Int): List<Int>? {
        val style = (getItemAt(position, adapter.items) as? BorderHolder)?.border
        return style?.colors?.takeIf { it.size > 1 }?.let { colorList ->
            colorList.map { fragment.context?.resolveColorData(it) }.filterNotNull()
        }
    }
}
