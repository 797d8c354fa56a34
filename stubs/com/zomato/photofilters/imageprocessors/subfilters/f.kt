package com.zomato.photofilters.imageprocessors.subfilters

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RadialGradient
import android.graphics.Shader
import kotlin.math.hypot

/**
 * Stands in for the photo filter library's vignette/texture step (not served): darkens the edges
 * of the image with a radial gradient, clear in the middle and black with opacity [alpha] (0..255)
 * at the corners. The context is kept for the library's constructor shape; nothing is loaded.
 */
class f(@Suppress("UNUSED_PARAMETER") context: Context?, private val alpha: Int) :
    com.zomato.photofilters.imageprocessors.b {

    override val tag: String?
        get() = Companion.b

    override fun process(bitmap: Bitmap): Bitmap {
        val w = bitmap.width.toFloat()
        val h = bitmap.height.toFloat()
        if (w <= 0f || h <= 0f) return bitmap
        val edge = Color.argb(alpha.coerceIn(0, 255), 0, 0, 0)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = RadialGradient(
                w / 2f, h / 2f, hypot(w, h) / 2f,
                intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, edge),
                floatArrayOf(0f, 0.5f, 1f),
                Shader.TileMode.CLAMP
            )
        }
        Canvas(bitmap).drawRect(0f, 0f, w, h, paint)
        return bitmap
    }

    companion object {
        /** Tag shared by every vignette step. */
        @JvmField
        var b: String? = null
    }
}
