/*
 * Feeds per-position border styling to a BorderDecoration. For each position it reads the fragment
 * adapter's item and, if that item is a BorderHolder, its border data. Width and radius are
 * converted from density units to pixels. The single colour is resolved against the fragment's
 * context and falls back to transparent. A colour list is produced only for multi-colour borders.
 * Items that are not BorderHolders yield null for every optional attribute, and no path effect is
 * ever supplied.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import android.graphics.PathEffect
import com.application.zomato.R
import com.zomato.commons.helpers.ResourceHelper
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.getDensityPixels
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.atomiclib.utils.resolveColorData
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderHolder
import com.zomato.ui.lib.organisms.snippets.helper.BorderDecoration
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type6.V3ImageTextSnippetType6Data

class GiftCartBorderProvider(private val fragment: GiftCartFragment) : BorderDecoration.BorderLookup {

    override fun getBorderConfig(position: Int): Border.Config? {
        return getItemAt(position, fragment.adapter?.items).let { it as? BorderHolder }?.border?.config
    }

    override fun getStrokeWidth(position: Int): Float? {
        // V3ImageTextSnippetType6Data items always get a null stroke width, even when they carry a
        // border.
        return getItemAt(position, fragment.adapter?.items).takeUnless { it is V3ImageTextSnippetType6Data }?.let {
            val width = (it as? BorderHolder)?.border?.width
            width?.let { value -> getDensityPixels(value).toFloat() }
        }
    }

    override fun getColor(position: Int): Int {
        val context = fragment.context
        // Starting at null means a detached fragment (null context) falls through to transparent.
        var color = null as Int?
        if (context != null) {
            // Only the border's first colour is used here. A missing or empty colour list resolves
            // to null, which also ends as transparent.
            color = resolveColorData(
                context, getItemAt(position, fragment.adapter?.items).let {
                    (it as? BorderHolder)?.border?.colors?.let { colors -> getItemAt(0, colors) }
                }
            )
        }
        return color ?: ResourceHelper.getColor(R.color.color_transparent)
    }

    // Only gradient borders (more than one colour) return a colour list
    override fun getColors(position: Int): List<Int>? {
        return getItemAt(position, fragment.adapter?.items).let {
            (it as? BorderHolder)?.border?.colors
                ?.takeIf { it.size > 1 }
                ?.mapNotNull {
                            // With no context, every entry maps to null and is dropped. A
                            // three-colour border then gives an empty list rather than null.
                            colorData -> fragment.context?.let {
                                resolveColorData(it, colorData)
                    }
                }?.toList()
        }
    }

    override fun getPathEffect(position: Int): PathEffect? {
        return null
    }

    override fun getCornerRadius(position: Int): Float? {
        return getItemAt(position, fragment.adapter?.items).let {
            // The radius is stored in density units. For example, 8 becomes 8 × the screen density
            // in pixels.
            val radius = (it as? BorderHolder)?.border?.radius
            radius?.let { value -> getDensityPixels(value).toFloat() }
        }
    }
}
