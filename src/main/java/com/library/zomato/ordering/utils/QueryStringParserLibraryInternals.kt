package com.library.zomato.ordering.utils

import SizeUtils

// The member of QueryStringParser (QueryStringParser.kt) as first written that is a copy of a
// Compose text internal the shrinker merged into it: painting a text layout result on a canvas,
// clipped to the layout bounds when the text overflows (Compose's TextPainter.paint), through
// shrunk one-letter names. No project code calls it. Moved here unchanged so that
// QueryStringParser compiles; this file stays outside the build.

// Wrapped in an object only so that the file parses; it still names shrunk library members.
@Suppress("unused")
internal object QueryStringParserLibraryInternals {
        @JvmStatic
        fun drawTextWithClip(
            canvas: androidx.compose.ui.graphics.q,
            textLayoutResult: androidx.compose.ui.text.t
        ) {
            val size = textLayoutResult.c_3
            val multiParagraph = textLayoutResult.b
            // Clip to the layout bounds when the text overflows them, unless its overflow mode is m.d
            val clip = ((size shr 32).toInt() < multiParagraph.d ||
                    multiParagraph.c_3 || androidx.compose.ui.unit.i.b(size) < textLayoutResult.b.e) &&
                    textLayoutResult.a.f != androidx.compose.ui.text.style.m.d
            if (clip) {
                val layoutSize = textLayoutResult.c_3
                val height = androidx.compose.ui.unit.i.b(layoutSize).toFloat()
                val bounds = RectUtils.rectOf(
                    androidx.compose.ui.geometry.c.c,
                    SizeUtils.packSize((layoutSize shr 32).toInt().toFloat(), height)
                )
                canvas.r()
                canvas.i(bounds, androidx.compose.ui.graphics.t.b)
            }
            // canvas.o() runs in finally under the same clip condition as canvas.r(), so the two
            // stay paired even when drawing throws.
            try {
                val brush = textLayoutResult.a.b.a.a_5.c()
                if (brush != null) {
                    val style = textLayoutResult.a.b.a
                    textLayoutResult.b.b(canvas, brush, textLayoutResult.a.b.a.a_5.l(), style.n, style.m)
                } else {
                    val style = textLayoutResult.a.b.a
                    textLayoutResult.b.c(canvas, textLayoutResult.a.b.b(), style.n, style.m)
                }
            } finally {
                if (clip) {
                    canvas.o()
                }
            }
        }
}
