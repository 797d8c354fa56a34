/*
 * Asks the parent's HomeHostCallbacks, if one is found, to show the filter only when visible is
 * false.
 */
package com.library.zomato.ordering.home

class ObserveEventsVisibilityCallback(
    private val fragment: HomeListFragment
) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.getFromParent(HomeListFragment.HomeHostCallbacks::class.java)?.setFilterVisible(!visible)
    }
}
