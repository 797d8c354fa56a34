package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap

/**
 * Stands in for the photo filter library's colour overlay step (not served): adds
 * [depth] × the channel's factor to red, green and blue, e.g. depth 100 with red 0.2 adds 20 to
 * every red value.
 */
class b(
    private val depth: Int,
    private val red: Float,
    private val green: Float,
    private val blue: Float
) : com.zomato.photofilters.imageprocessors.b {

    override val tag: String?
        get() = Companion.b

    override fun process(bitmap: Bitmap): Bitmap = bitmap.mapRgb { r, g, b ->
        rgb(clampChannel(r + depth * red), clampChannel(g + depth * green), clampChannel(b + depth * blue))
    }

    companion object {
        /** Tag shared by every colour overlay step. */
        @JvmField
        var b: String? = null
    }
}
