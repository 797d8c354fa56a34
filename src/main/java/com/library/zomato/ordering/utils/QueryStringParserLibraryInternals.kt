package com.library.zomato.ordering.utils

import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextPainter

// The member of QueryStringParser (QueryStringParser.kt) as first written that is a copy of a
// Compose text internal the shrinker merged into it: painting a text layout result on a canvas,
// clipped to the layout bounds when the text overflows (Compose's TextPainter.paint). It now calls
// TextPainter.paint of ui-text 1.4.3. No project code calls it.
@Suppress("unused")
internal object QueryStringParserLibraryInternals {
        // Clips to the layout bounds when the text overflows them (unless its overflow mode is
        // Visible), paints with the style's brush or colour, then restores the canvas.
        @JvmStatic
        fun drawTextWithClip(
            canvas: Canvas,
            textLayoutResult: TextLayoutResult
        ) {
            TextPainter.paint(canvas, textLayoutResult)
        }
}
