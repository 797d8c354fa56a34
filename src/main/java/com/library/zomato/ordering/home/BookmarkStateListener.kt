/*
 * Callback for reporting a restaurant's new bookmark state, keyed by its id.
 */
package com.library.zomato.ordering.home

interface BookmarkStateListener {
    fun updateRestaurantBookmarkState(
            isBookmarkState: Boolean,
            resId: String,
            genericLoadingData: Any? = null,
            source: String = ""
    )
}
