/*
 * Provides theme helpers: wrapping a context in a style, and resolving colour and font attributes
 * of a context's theme to concrete values. Each resolver looks the attribute up into a TypedValue,
 * following references, and then loads the resource named by its resourceId. Instances and the
 * companion report the canonical class name as their key.
 */
package com.library.zomato.ordering.utils

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import com.zomato.commons.events.EventKeyProvider

class ThemeUtils : EventKeyProvider {

    /**
     * The companion posts under the same key as the instances, so callers may post events with
     * the class name itself.
     */
    companion object : com.zomato.commons.events.EventType {

        override fun getKey(): String? = ThemeUtils::class.java.canonicalName


        @JvmField
        val INSTANCE = ThemeUtils()

        /**
         * Attribute ids in the listed order; tagAttributes is the same list without
         * android.R.attr.id.
         */
        @JvmField
        val idTagAttributes = intArrayOf(android.R.attr.name, android.R.attr.id, android.R.attr.tag)

        @JvmField
        val tagAttributes = intArrayOf(android.R.attr.name, android.R.attr.tag)

        @JvmField
        val SHARED = ThemeUtils()

        // A style of 0 leaves the context as it is
        @JvmStatic
        fun wrapWithTheme(style: Int, themedContext: Context): Context {
            // Example: a style of 0 returns themedContext itself, while any other value returns a
            // new ContextThemeWrapper.
            return if (style != 0) ContextThemeWrapper(themedContext, style) else themedContext
        }

        @JvmStatic
        fun resolveThemeColor(attrColor: Int, context: Context): Int {

            // Only resourceId is read, so the attribute must refer to a colour resource rather
            // than hold an inline colour value.
            return TypedValue()
                .apply {
                    context.theme.resolveAttribute(attrColor, this, true)
                }
                .run {
                    ContextCompat.getColor(context, resourceId)
                }
        }

        @JvmStatic
        fun resolveThemeFont(attrFont: Int, context: Context): Typeface? {

            return TypedValue()
                .apply {
                    context.theme.resolveAttribute(attrFont, this, true)
                }
                .run {
                    // A resource that does not exist as a font yields Typeface.DEFAULT instead of
                    // throwing; other exceptions still propagate.
                    try {
                        androidx.core.content.res.ResourcesCompat.getFont(context, resourceId)
                    }
                    catch (ignored: Resources.NotFoundException) {
                        Typeface.DEFAULT
                    }
                }
        }
    }

    override fun getKey(): String {
        return ThemeUtils::class.java.canonicalName
    }
}
