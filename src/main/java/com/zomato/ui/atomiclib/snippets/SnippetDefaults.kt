package com.zomato.ui.atomiclib.snippets

/**
 * Size presets of the rating views (star rating, tag rating, rating snippet item), as they come
 * from the server or the view's attributes, and the presets used when none is given.
 */
object SnippetDefaults {
    const val SIZE_SMALL = "small"
    const val SIZE_MEDIUM = "medium"
    const val SIZE_LARGE = "large"
    const val SIZE_100 = "100"
    const val SIZE_100_ALT = "size_100"
    const val SIZE_200 = "200"
    const val SIZE_300 = "300"
    const val SIZE_400 = "400"
    const val SIZE_500 = "500"
    const val SIZE_600 = "600"
    const val SIZE_700 = "700"
    const val SIZE_DEFAULT = "default"
    const val SIZE_CUSTOM = "custom"
    const val SIZE_FROM_THEME = "theme"

    /** Preset of a RatingSnippetItem whose attributes name none. */
    const val DEFAULT_DIMEN_CONFIG = SIZE_DEFAULT

    /** Rating size of snippet data that does not carry one. */
    const val DEFAULT_RATING_SIZE = SIZE_300
}
