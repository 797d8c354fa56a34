package com.zomato.android.zcommons.nocontentview

/**
 * Image of a no-content state built in code (NoContentViewData.imageType). EMPTY is the empty
 * state's icon, NoContentViewResources.emptyIcon.
 */
enum class NoContentImageType {
    EMPTY
}
