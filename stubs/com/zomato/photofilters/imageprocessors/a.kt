package com.zomato.photofilters.imageprocessors

import android.graphics.Bitmap

/**
 * Stands in for the photo filter library's filter chain (not served): sub filters applied in the
 * order they were added.
 */
class a {
    /** The chain's steps, in order. */
    @JvmField
    val a: MutableList<b> = ArrayList()

    /** Appends a step to the chain. */
    fun a(subFilter: b) {
        a.add(subFilter)
    }

    /** The first step whose tag equals [tag], or null. */
    fun b(tag: String?): b? = a.firstOrNull { it.tag == tag }

    /**
     * Runs every step on a mutable ARGB copy of [input] and returns the copy; [input] itself is
     * left as it was, so the same source can be filtered again with changed settings.
     */
    fun c(input: Bitmap?): Bitmap? {
        input ?: return null
        var output = input.copy(Bitmap.Config.ARGB_8888, true) ?: return null
        for (subFilter in a) {
            output = subFilter.process(output)
        }
        return output
    }
}
