package com.zomato.photofilters.imageprocessors.subfilters

import android.graphics.Bitmap

/**
 * Stands in for the photo filter library's saturation step (not served): moves each pixel away
 * from (above 1) or towards (below 1) its grey level by the factor [a]; 1 leaves it unchanged.
 */
class d(@JvmField var a: Float) : com.zomato.photofilters.imageprocessors.b {

    override val tag: String?
        get() = Companion.b

    override fun process(bitmap: Bitmap): Bitmap = bitmap.mapRgb { r, g, b ->
        val grey = 0.299f * r + 0.587f * g + 0.114f * b
        rgb(
            clampChannel(grey + (r - grey) * a),
            clampChannel(grey + (g - grey) * a),
            clampChannel(grey + (b - grey) * a)
        )
    }

    companion object {
        /** Tag shared by every saturation step; callers set it to find the step in a chain. */
        @JvmField
        var b: String? = null
    }
}
