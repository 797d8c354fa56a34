/*
 * Bottom logo row holding a drawable and a scale that defaults to 1.
 */
package com.library.zomato.ordering.location.search.recyclerview.data

import android.graphics.drawable.Drawable

class ImageItemData(val image: Drawable, val scale: Float = 1f) : LocationSearchRvData {
    override fun getType() = LocationSearchRvData.BOTTOM_LOGO

    /**
     * Equality ignores image and scale, so any two instances match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        return true
    }
}
