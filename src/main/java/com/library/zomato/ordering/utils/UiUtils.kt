/*
 * Collects shared UI helpers. They include event keys that all equal UiUtils's class name,
 * attribute id arrays, and wrappers around Compose semantics and color lookup. The rest are a
 * multi-paragraph text paint, a cursor column lookup with fallbacks, an ExtractedText builder for
 * a TextFieldValue and an integer clamp.
 */
package com.library.zomato.ordering.utils

import android.database.Cursor
import android.location.Location
import android.os.Build
import android.os.RemoteException
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextDecoration
import com.application.zomato.R
import com.google.android.gms.location.LastLocationRequest
import com.zomato.commons.events.EventKey

class UiUtils : EventKey {
    override fun getKey(): String = UiUtils::class.java.canonicalName ?: ""

    companion object {
        /**
         * Posted by RefreshDispatcher for a side menu refresh; like the other instances it shares
         * the class's key.
         */
        @JvmField
        val sideMenuEvent = UiUtils()

        @JvmField
        val lastLocationCall = UiUtils()

        @JvmField
        val measurementFlag = UiUtils()

        @JvmField
        val highlightAttrs = intArrayOf(
            R.attr.highlightColor, R.attr.showCircle, R.attr.showHandles, R.attr.showThirds
        )

        @JvmField
        val photoAttrs = intArrayOf(R.attr.photo_type, R.attr.truncate_text)

        // Semantics element that clears the semantics of its descendants
        @JvmStatic
        fun clearedSemantics(properties: (Any?) -> Unit): Modifier {
            // The semantics receiver is passed to properties untyped, as Any?.
            return Modifier.clearAndSetSemantics { properties(this) }
        }

        @JvmStatic
        @OptIn(InternalComposeApi::class)
        fun colorResource(id: Int, composer: Composer): Long {
            // Reads LocalContext from the current composition, so this only works while composing
            // with that composer.
            val context = composer.consume(LocalContext)
            // From API 23 the color resolves against the context theme; the result is the packed
            // color bits of Color returned as a Long.
            return if (Build.VERSION.SDK_INT >= 23) Color(context.resources.getColor(id, context.theme)).value.toLong()
            else Color(context.resources.getColor(id)).value.toLong()
        }

        @JvmStatic
        @OptIn(ExperimentalTextApi::class)
        fun drawTextLines(
            textLayout: MultiParagraph,
            canvas: Canvas,
            color: Brush,
            alpha: Float,
            shadow: Shadow?,
            textDecoration: TextDecoration?
        ) {
            // Each paragraph is drawn below the previous one; an empty text draws nothing.
            textLayout.paint(canvas, color, alpha, shadow, textDecoration)
        }

        /**
         * Tries the exact name, then the name wrapped in backticks, then on API 25 and below a
         * qualified name, and throws if none match.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, columnName: String): Int {
            val index = c.getColumnIndex(columnName)
            if (index >= 0) {
                return index
            }


            run {
                // For example a column asked for as id is looked up again as id wrapped in
                // backticks.
                val index = c.getColumnIndex("`$columnName`")
                if (index >= 0) {
                    return index
                }
            }


            // Fall back to columns reported with a qualifying prefix, e.g. "table.column"
            if (Build.VERSION.SDK_INT <= 25) {
                if (columnName.isNotEmpty()) {
                    val columnNames = c.columnNames
                    val qualifiedSuffix = ".$columnName"
                    val quotedQualifiedSuffix = ".$columnName`"
                    columnNames.forEachIndexed { position, name ->
                        if (name.length >= columnName.length + 2 && (name.endsWith(qualifiedSuffix) || name[0] == '`' && name.endsWith(quotedQualifiedSuffix))) {
                            return position
                        }
                    }
                }
            }

            // If listing the column names itself fails, the message says unknown instead.
            var available = "unknown"
            try {
                available = c.columnNames
                    .joinToString()
            } catch (ignored: Exception) {
            }

            throw IllegalArgumentException("column '$columnName' does not exist. Available columns: $available")
        }

        @JvmStatic
        fun withSemantics(modifier: Modifier, mergeDescendants: Boolean, properties: (Any?) -> Unit): Modifier {
            // mergeDescendants is passed straight through, and the receiver again reaches
            // properties as Any?.
            return modifier.semantics(mergeDescendants) { properties(this) }
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            // Always describes the whole text: start offset 0 and a partial start of -1, which
            // ExtractedText reads as the full text being reported, with partial end at the text
            // length.
            val text = ExtractedText()
            val content = value.text
            text.text = content
            text.startOffset = 0
            text.partialEndOffset = content.length
            text.partialStartOffset = -1
            // min and max normalize a backward selection, so a selection from 5 back to 2 reports
            // start 2 and end 5.
            text.selectionStart = value.selection.min
            text.selectionEnd = value.selection.max
            // 1 marks the text as single-line
            text.flags = if (!value.text.contains('\n')) 1 else 0
            return text
        }

        @JvmStatic
        fun clamp(value: Int, min: Int, max: Int): Int {
            if (value < min) {
                return min
            }
            if (value > max) {
                return max
            }
            return value
        }
    }
}
