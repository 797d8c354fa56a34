/*
 * Forwards top header data, which may be null, first to the fragment and then to a parent
 * implementing HomeHeaderCallbacks, if one exists, along with a refresh callback.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.searchv14.data.SearchHeaderData

class HomeListFragmentObserveEvents5(val homeFragment: HomeListFragment) :
    Function1<SearchHeaderData?, Unit> {
    override fun invoke(it: SearchHeaderData?) {
        homeFragment.onObserveTopHeaderSnippets(it)

        homeFragment.getFromParent(HomeListFragment.HomeHeaderCallbacks::class.java)
            ?.apply {
                val fragment = homeFragment
                val headerData = it
                val refreshCallback = HomeListFragmentObserveEvents5Refresh(homeFragment)
                updateHeaderSnippet(headerData, refreshCallback)
                // This is read after the update, so pull-to-refresh is turned off while the header
                // shows.
                fragment.swipeRefreshLayout?.isEnabled = !isHeaderVisible()
            }
    }
}
