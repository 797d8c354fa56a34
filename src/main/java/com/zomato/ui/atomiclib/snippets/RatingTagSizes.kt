package com.zomato.ui.atomiclib.snippets

/**
 * Size presets of RatingTagSubtitleView (its dimenConfig). The string values are this file's
 * choice: no layout or response in the project spells them out.
 */
object RatingTagSizes {
    const val TAG_SIZE_100 = "tag_size_100"
    const val TAG_SIZE_100_DEFAULT = "tag_size_100_default"
    const val TAG_SIZE_200 = "tag_size_200"
    const val TAG_SIZE_300 = "tag_size_300"
    const val TAG_SIZE_300_WIDE = "tag_size_300_wide"
    const val TAG_SIZE_400 = "tag_size_400"
    const val TAG_SIZE_500 = "tag_size_500"
}
