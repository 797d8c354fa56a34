package com.library.zomato.ordering.utils

import android.content.Context
import android.database.Cursor
import android.location.Location
import android.os.Build
import android.os.RemoteException
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.ComposerKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.text.input.TextFieldValue
import com.application.zomato.R
import com.google.android.gms.location.LastLocationRequest
import com.zomato.commons.events.EventKey
import unnamed.ComposeUtils

/**
 * getKey uses only the class, so the three companion instances give the same key string.
 */
class UiUtils : EventKey {
    override fun getKey(): String = UiUtils::class.java.canonicalName ?: ""

    companion object {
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
        fun clearedSemantics(properties: (Any?) -> Unit): androidx.compose.ui.d {
            return androidx.compose.ui.semantics.l(false, true, properties, InspectableValueKt.a)
        }

        @JvmStatic
        fun colorResource(id: Int, composer: androidx.compose.runtime.d): Long {
            val composeTrace = ComposerKt.a_5
            val context = composer.J(AndroidCompositionLocals_androidKt.b_3) as Context
            // Resources.getColor(id) without a theme is used only below API 23, and its ARGB int
            // is converted to the returned Long.
            return if (Build.VERSION.SDK_INT >= 23) androidx.compose.ui.res.a.a.a(context, id)
            else ComposeColorUtils.fromArgb(context.resources.getColor(id))
        }

        @JvmStatic
        fun drawTextLines(
            textLayout: androidx.compose.ui.text.d,
            canvas: androidx.compose.ui.graphics.q,
            color: androidx.compose.ui.graphics.o,
            alpha: Float,
            shadow: androidx.compose.ui.graphics.r0?,
            textDecoration: androidx.compose.ui.text.style.h?
        ) {
            val paragraphs = textLayout.h_3
            val lineCount = paragraphs.size
            // An empty paragraph list draws nothing.
            for (i in 0 until lineCount) {
                val paragraphInfo = paragraphs.get(i) as androidx.compose.ui.text.f
                ComposeUtils.paintParagraph(paragraphInfo.a_5, canvas, color, alpha, shadow, textDecoration)
                // Move the canvas below the paragraph just drawn
                canvas.e(0.0f, paragraphInfo.a_5.height)
            }
        }

        /**
         * Lookup order: the exact name, then the backtick-quoted name, then, on API 25 and below,
         * a qualified name. If all fail, it throws IllegalArgumentException listing the available
         * columns.
         */
        @JvmStatic
        fun getColumnIndexOrThrow(c: Cursor, columnName: String): Int {
            val index = c.getColumnIndex(columnName)
            if (index >= 0) {
                return index
            }


            run {
                val index = c.getColumnIndex("`$columnName`")
                if (index >= 0) {
                    return index
                }
            }


            // Fall back to columns reported with a qualifying prefix, e.g. "table.column"
            if (Build.VERSION.SDK_INT <= 25) {
                // An empty name is excluded, since "." alone would match any column ending in a
                // dot.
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

            // Listing the columns is guarded so that a failure there still ends in the
            // IllegalArgumentException, with "unknown" as the list.
            var available = "unknown"
            try {
                available = c.columnNames
                    .joinToString()
            } catch (ignored: Exception) {
            }

            throw IllegalArgumentException("column '$columnName' does not exist. Available columns: $available")
        }

        @JvmStatic
        fun withSemantics(modifier: androidx.compose.ui.d, mergeDescendants: Boolean, properties: (Any?) -> Unit): androidx.compose.ui.d {
            return modifier.K(
                androidx.compose.ui.semantics.l(mergeDescendants, false, properties, InspectableValueKt.a)
            )
        }

        @JvmStatic
        fun toExtractedText(value: TextFieldValue): ExtractedText {
            val text = ExtractedText()
            val content = value.a.a_5
            text.text = content
            text.startOffset = 0
            // startOffset 0 and partialStartOffset -1 report the whole text, not a changed range.
            text.partialEndOffset = content.length
            text.partialStartOffset = -1
            text.selectionStart = androidx.compose.ui.text.u.e(value.b)
            text.selectionEnd = androidx.compose.ui.text.u.d(value.b)
            // 1 marks the text as single-line
            text.flags = if (!value.a.a_5.contains('\n')) 1 else 0
            return text
        }

        /**
         * min is tested first. If min > max, values below min give min and values above max give
         * max: clamp(5, 10, 3) is 10, clamp(12, 10, 3) is 10, clamp(1, 0, 3) is 1.
         */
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
