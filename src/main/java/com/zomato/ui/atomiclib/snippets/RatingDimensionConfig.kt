package com.zomato.ui.atomiclib.snippets

/**
 * Size steps of the rating views (the ratedBlock "dimenConfig" attribute / value RatingSnippetItem
 * hands to TagRatingView and SoloStarRatingView). The string values are this file's choice: no
 * layout or response in the project spells them out.
 */
class RatingDimensionConfig {
    companion object {
        const val SIZE_1 = "size_1"
        const val SIZE_2 = "size_2"
        const val SIZE_3 = "size_3"
        const val SIZE_4 = "size_4"
        const val SIZE_5 = "size_5"
        const val SIZE_6 = "size_6"
        const val SIZE_7 = "size_7"
        const val SIZE_8 = "size_8"
        const val SIZE_9 = "size_9"
        const val SIZE_10 = "size_10"
        const val SIZE_11 = "size_11"
    }
}
