package com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder

import android.graphics.Paint
import android.text.Layout
import android.text.TextDirectionHeuristic
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.TextUtils
import android.util.LruCache
import com.zomato.ui.atomiclib.atom.staticviews.textlayoutbuilder.glyphwarmer.GlyphWarmer

/**
 * The settings a text Layout is built from ([params]), the last Layout built from them
 * ([cachedLayout], cleared by whoever changes a setting) and the shared [layoutCache] keyed by the
 * params' hash. StaticTextView builds the layouts itself from these.
 */
class TextLayoutBuilder {

    /**
     * Layout settings. [paint] may be held by a built Layout: after a build [forceNewPaint] is set
     * and [createNewPaintIfNeeded] copies the paint before it is changed.
     */
    class Params {
        var paint: TextPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
        var width: Int = 0
        /** 0 unspecified, 1 exactly, 2 at most. */
        var measureMode: Int = 0
        var text: CharSequence = ""
        var spacingMultiplier: Float = 1.0f
        /** Float.MAX_VALUE while no explicit line height is set. */
        var lineHeight: Float = Float.MAX_VALUE
        var includePadding: Boolean = true
        var ellipsize: TextUtils.TruncateAt? = null
        var maxLines: Int = Int.MAX_VALUE
        var alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL
        var textDirection: TextDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR
        var useLineSpacingFromFallbacks: Boolean = false
        var allowEmpty: Boolean = false
        var forceNewPaint: Boolean = false

        fun createNewPaintIfNeeded() {
            if (forceNewPaint) {
                paint = TextPaint(paint)
                forceNewPaint = false
            }
        }

        /** Hash of everything that shapes the layout, text included. */
        override fun hashCode(): Int {
            var result = 1
            result = 31 * result + java.lang.Float.floatToIntBits(paint.textSize)
            result = 31 * result + (paint.typeface?.hashCode() ?: 0)
            result = 31 * result + paint.color
            result = 31 * result + java.lang.Float.floatToIntBits(paint.letterSpacing)
            result = 31 * result + (paint.shader?.hashCode() ?: 0)
            result = 31 * result + width
            result = 31 * result + measureMode
            result = 31 * result + java.lang.Float.floatToIntBits(spacingMultiplier)
            result = 31 * result + java.lang.Float.floatToIntBits(lineHeight)
            result = 31 * result + if (includePadding) 1 else 0
            result = 31 * result + (ellipsize?.hashCode() ?: 0)
            result = 31 * result + maxLines
            result = 31 * result + alignment.hashCode()
            result = 31 * result + textDirection.hashCode()
            result = 31 * result + if (useLineSpacingFromFallbacks) 1 else 0
            result = 31 * result + text.hashCode()
            return result
        }
    }

    val params = Params()
    var cachedLayout: Layout? = null
    var shouldCacheLayout: Boolean = true
    /** Whether freshly built layouts go to [glyphWarmer]. */
    var notifyEnabled: Boolean = false
    var glyphWarmer: GlyphWarmer? = null
    var maxWidth: Int = Int.MAX_VALUE
    /** 0: [maxWidth] in pixels, 1: in line heights. */
    var maxWidthMode: Int = 0
    /** 0: pixels, 1: line heights. */
    var minWidthMode: Int = 0

    companion object {
        @JvmField
        val layoutCache = LruCache<Int, Layout>(100)
    }
}
