/*
 * Serves as an event key whose key string is this class's canonical name. It also holds shared
 * constant tables of theme attribute ids for flex containers, flex children, overlays and
 * no-content views.
 */
package com.library.zomato.ordering.utils

import com.application.zomato.R
import com.zomato.commons.events.EventKey

class ThemeStyles : EventKey {

    /**
     * Every instance, including INSTANCE and SECONDARY_INSTANCE, returns this same key, so
     * instances cannot be told apart by key.
     */
    override fun getKey(): String {
        return ThemeStyles::class.java.canonicalName
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmField
        val INSTANCE = ThemeStyles()

        /**
         * Entries are resource attribute ids; a caller that reads values by position depends on
         * this order, so reordering or inserting ids shifts every later index.
         */
        @JvmField
        val FLEX_CONTAINER_ATTRS = intArrayOf(
            R.attr.alignContent, R.attr.alignItems, R.attr.dividerDrawable, R.attr.dividerDrawableHorizontal,
            R.attr.dividerDrawableVertical, R.attr.flexDirection, R.attr.flexWrap, R.attr.justifyContent,
            R.attr.maxLine, R.attr.showDivider, R.attr.showDividerHorizontal, R.attr.showDividerVertical
        )

        @JvmField
        val FLEX_CHILD_ATTRS = intArrayOf(
            R.attr.layout_alignSelf, R.attr.layout_flexBasisPercent, R.attr.layout_flexGrow,
            R.attr.layout_flexShrink, R.attr.layout_maxHeight, R.attr.layout_maxWidth, R.attr.layout_minHeight,
            R.attr.layout_minWidth, R.attr.layout_order, R.attr.layout_wrapBefore
        )

        @JvmField
        val SECONDARY_INSTANCE = ThemeStyles()

        @JvmField
        val OVERLAY_ATTRS = intArrayOf(R.attr.nitro_overlay_background_color, R.attr.overlay_size_type)

        @JvmField
        val NO_CONTENT_VIEW_ATTRS = intArrayOf(
            R.attr.nocontentview_iconfont, R.attr.nocontentview_imagedrawable, R.attr.nocontentview_message,
            R.attr.nocontentview_title, R.attr.nocontentview_type
        )
    }
}
