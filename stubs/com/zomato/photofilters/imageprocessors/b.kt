package com.zomato.photofilters.imageprocessors

import android.graphics.Bitmap

/**
 * Stands in for the photo filter library's sub filter (not served): one step of a filter chain.
 * [process] may change the given mutable bitmap in place and returns the result; [tag] is how a
 * chain finds the step again (see [a.b]).
 */
interface b {
    val tag: String?

    fun process(bitmap: Bitmap): Bitmap
}
