package com.library.zomato.ordering.menucart.gold

/**
 * Told by the gold plan page once its content has loaded.
 */
interface GoldPageLoadListener {
    fun onPageLoaded()
}
