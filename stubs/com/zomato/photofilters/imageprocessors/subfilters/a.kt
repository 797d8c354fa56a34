package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap

/**
 * Stands in for the photo filter library's brightness step (not served): adds [a] (about -255..255)
 * to each colour channel.
 */
class a(@JvmField var a: Int) : com.zomato.photofilters.imageprocessors.b {

    override val tag: String?
        get() = Companion.b

    override fun process(bitmap: Bitmap): Bitmap = bitmap.mapRgb { r, g, b ->
        rgb(clampChannel((r + a).toFloat()), clampChannel((g + a).toFloat()), clampChannel((b + a).toFloat()))
    }

    companion object {
        /** Tag shared by every brightness step; callers set it to find the step in a chain. */
        @JvmField
        var b: String? = null
    }
}
