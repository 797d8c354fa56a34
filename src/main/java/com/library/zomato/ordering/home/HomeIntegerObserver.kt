/*
 * Feeds LiveData emissions into HomeListFragment: kind 0 takes an id event and refetches, while
 * any other kind passes a nullable position to the parent's header callbacks.
 */
package com.library.zomato.ordering.home

import androidx.lifecycle.Observer
import com.zomato.commons.events.EventMessage

class HomeIntegerObserver(val fragment:HomeListFragment, val kind:Int):Observer<Any?>{
    override fun onChanged(value: Any?) {
        when(kind){
            0->{
                val id = (value as EventMessage).data as? String
                // A String payload replaces pendingIds with a one-item list, and a missing one
                // leaves them unchanged; the fetch runs either way.
                id?.let { fragment.pendingIds = listOf(it) }
                HomeListFragment.fetchInitialData(fragment)
            }
            else->{
                val position = value as Int?
                val headerCallbacks = fragment.getFromParent(HomeListFragment.HomeHeaderCallbacks::class.java)
                headerCallbacks?.onPositionUpdate(position,fragment.subTabPageType)
            }
        }

    }

}
