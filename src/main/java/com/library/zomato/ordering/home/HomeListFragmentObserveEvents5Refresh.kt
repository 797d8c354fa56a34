/*
 * Refresh callback for the header: it sets pendingRefresh before asking the view model to refresh.
 */
package com.library.zomato.ordering.home

class HomeListFragmentObserveEvents5Refresh(val homeFragment: HomeListFragment) :
    Function0<Unit> {
    override fun invoke() {
        with(homeFragment) {
            pendingRefresh = true
            viewModel.onPullToRefresh()
        }
    }
}
