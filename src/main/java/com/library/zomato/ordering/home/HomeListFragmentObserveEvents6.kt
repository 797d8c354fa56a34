/*
 * Passes search bar top data to a parent implementing HomeHeaderCallbacks, and if no such parent
 * is found the data is dropped.
 */
package com.library.zomato.ordering.home

import com.library.zomato.ordering.searchv14.data.SearchBarTopData

class HomeListFragmentObserveEvents6(val homeFragment: HomeListFragment) :
    Function1<SearchBarTopData, Unit> {
    override fun invoke(it: SearchBarTopData) {
        homeFragment.getFromParent(HomeListFragment.HomeHeaderCallbacks::class.java)?.setSearchBarTopData(it)
    }
}
