/*
 * Queues a DataCallbackRunnable on the list view to run later, and nothing happens when there is
 * no list view.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.lib.data.interfaces.AdapterAware

class HomeListFragmentObserveEvents7(val homeFragment: HomeListFragment) :
    Function1<AdapterAware, Unit> {
    override fun invoke(it: AdapterAware) {
        homeFragment.recyclerView?.post(DataCallbackRunnable(it, homeFragment))
    }
}
