/*
 * On any event, asks the view model to refresh its caches if a view model exists.
 */
package com.library.zomato.ordering.menucart.views

class RefreshCachesObserver(private val fragment: BaseCartFragment) : (Any) -> Unit {
    override fun invoke(it: Any) {
        fragment.viewModel?.refreshCaches()
    }
}
