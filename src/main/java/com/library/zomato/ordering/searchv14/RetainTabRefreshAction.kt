/*
 * Refreshes the fragment again using its current filter.
 */
package com.library.zomato.ordering.searchv14

class RetainTabRefreshAction(private val fragment: SearchV14Fragment) : () -> Unit {
    override fun invoke() {
        SearchV14Fragment.refreshWithFilter(fragment, fragment.currentFilter())
    }
}
