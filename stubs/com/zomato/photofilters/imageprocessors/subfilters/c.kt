package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap

/**
 * Stands in for the photo filter library's contrast step (not served): scales each channel's
 * distance from mid grey (128) by [a]; 1 leaves the image unchanged.
 */
class c(@JvmField var a: Float) : com.zomato.photofilters.imageprocessors.b {

    override val tag: String?
        get() = Companion.b

    override fun process(bitmap: Bitmap): Bitmap = bitmap.mapRgb { r, g, b ->
        rgb(
            clampChannel((r - 128) * a + 128),
            clampChannel((g - 128) * a + 128),
            clampChannel((b - 128) * a + 128)
        )
    }

    companion object {
        /** Tag shared by every contrast step; callers set it to find the step in a chain. */
        @JvmField
        var b: String? = null
    }
}
