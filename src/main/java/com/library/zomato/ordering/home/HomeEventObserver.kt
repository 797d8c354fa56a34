/*
 * Feeds LiveData emissions into HomeListFragment, with the behaviour fixed by kind: kind 0
 * refetches initial data, kind 1 refetches only for a search refresh event, and any other kind
 * passes a search bar resource to the parent.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import com.library.zomato.ordering.referralScratchCard.RefreshPageData
import com.zomato.commons.events.EventMessage
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.data.tab.SearchBarData

class HomeEventObserver(val fragment: HomeListFragment, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                HomeListFragment.fetchInitialData(fragment)
            }
            1 -> {
                // The value must be an EventMessage or the cast throws; a payload that is not
                // RefreshPageData becomes null.
                val data = (value as EventMessage).data as? RefreshPageData
                // The match is case-sensitive, and a null page never equals "search", so nothing
                // is fetched then.
                if (data?.page.equals("search", ignoreCase = false)) {
                    HomeListFragment.fetchInitialData(fragment)
                }
            }
            else -> {
                val resource = value as Resource<*>
                // If no parent supplies HomeHeaderCallbacks, the resource is dropped.
                val headerCallbacks = fragment.getFromParent(HomeListFragment.HomeHeaderCallbacks::class.java)
                headerCallbacks?.onSearchBarDataReceived(fragment.subTabPageType, resource as Resource<SearchBarData>)
            }
        }
    }
}
