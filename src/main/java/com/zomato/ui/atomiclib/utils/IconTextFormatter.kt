package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import com.application.zomato.R
import com.library.zomato.ordering.utils.ThemeUtils
import java.util.Locale

/**
 * Utility for formatting icon text with rich text span capabilities.
 *
 * This class provides methods to replace the $ symbol in text strings with icon characters
 * styled with different colors and sizes.
 */

class IconTextFormatter {
    companion object {
        /**
         * Applies font icons to text with $ symbols.
         *
         * This method replaces the $ symbol in the input text with icon characters from the
         * specified icon font, and applies the corresponding colors and sizes to each icon.
         *
         * @param context The context for accessing resources
         * @param text The text containing $ symbols to be replaced with icons
         * @param icons Array of icon characters to use in place of $ symbols
         * @param colors Optional array of colors to apply to each icon (defaults to default color if not provided)
         * @param sizes Optional array of sizes to apply to each icon (defaults to default size if not provided)
         * @param shouldUpper Whether the final text should be converted to uppercase
         * @param defaultSize The default size to use when sizes array is not provided or shorter than icons array
         * @param defaultColor The default color to use when colors array is not provided or shorter than icons array
         * @return CharSequence containing the text with styled icons
         */
        fun applyIconSpans(
            context: Context,
            text: CharSequence,
            icons: Array<out String>?,
            colors: IntArray?,
            sizes: FloatArray?,
            shouldUpper: Boolean,
            defaultSize: Float,
            defaultColor: Int
        ): CharSequence {
            // Return early if conditions are not met
            if (icons == null || TextUtils.isEmpty(text)) {
                // Null icons or empty text return the input unchanged.
                return text
            }

            // Create a spannable from the input
            val spannable = SpannableString(text)
            // Spans are captured from the original text so they can be reattached to the rebuilt
            // string.
            val existingSpans = spannable.getSpans(0, text.length, Any::class.java)

            // Replace $ symbols with icon characters
            val spannableBuilder = StringBuilder(text)
            // Holds one index per icon: where that icon starts in the rebuilt string.
            val dollarPositions = IntArray(icons.size)

            // Find and replace each $ with its corresponding icon
            for (i in icons.indices) {
                // Each search starts from the beginning. Replaced '$' characters are gone, so the
                // next '$' is found, at an index that already reflects longer icons. For "$ off $"
                // with icons ["XY", "Z"], the positions are 0 and 7.
                val startPosition = spannableBuilder.indexOf("\$")
                // Fewer '$' than icons returns the original text. Any '$' left after the last icon
                // stays literal.
                if (startPosition < 0) {
                    // Return original input if we can't find enough $ symbols
                    return text
                }
                // Replace $ with the icon
                spannableBuilder.replace(startPosition, startPosition + 1, icons[i])
                dollarPositions[i] = startPosition
            }

            // Create the final text and apply icon spans
            val finalText = if (shouldUpper) spannableBuilder.toString().uppercase(Locale.getDefault()) else spannableBuilder.toString()
            val finalSpannable = SpannableString(finalText)

            // Apply font icon spans to each icon
            for (i in icons.indices) {
                // Use provided color or default if not enough colors provided
                val color = if (colors?.size ?: 0 > i) colors!![i] else defaultColor
                // Use provided size or default if not enough sizes provided
                val textSize = if (sizes?.size ?: 0 > i) sizes!![i] else defaultSize

                // If the icon font cannot be found, only that icon's span is skipped; its
                // characters stay.
                try {
                    // Create a font icon span with the specified properties
                    val fontSpan = FontIconSpan(
                        ThemeUtils.resolveThemeFont(R.attr.fontFamilyIcon, context),
                        color,
                        textSize
                    )
                    val start = dollarPositions[i]
                    // Apply the span to the icon character
                    finalSpannable.setSpan(fontSpan, start, start + icons[i].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                } catch (e: Resources.NotFoundException) {
                    // Silently handle font resource not found
                }
            }

            // Apply any existing spans to the final text
            for (span in existingSpans) {
                // Offsets come from the original text and are shifted by the length change of each icon.
                finalSpannable.setSpan(
                    span,
                    mapOffset(spannable.getSpanStart(span), dollarPositions, icons),
                    mapOffset(spannable.getSpanEnd(span), dollarPositions, icons),
                    0
                )
            }
            return finalSpannable
        }

        private fun mapOffset(offset: Int, dollarPositions: IntArray, icons: Array<out String>): Int {
            var shift = 0
            for (i in icons.indices) {
                if (dollarPositions[i] - shift >= offset) break
                shift += icons[i].length - 1
            }
            return offset + shift
        }
    }
}
