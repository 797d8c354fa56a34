package com.library.zomato.ordering.menucart.recommendation

/**
 * Callbacks from ScrollToItemTask: onPreScroll before any scrolling, then onScrollPositionSet just
 * before the smooth scroll starts.
 */
interface RecommendedScrollListener {
    fun onPreScroll()
    fun onScrollPositionSet(position: Int)
}
