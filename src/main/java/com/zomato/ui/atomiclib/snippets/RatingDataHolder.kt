package com.zomato.ui.atomiclib.snippets

/**
 * A rating view (the "tag_v2" kinds) that shows a V2TagRatingData.
 */
interface RatingDataHolder {
    fun setRatingData(data: V2TagRatingData?)
}
