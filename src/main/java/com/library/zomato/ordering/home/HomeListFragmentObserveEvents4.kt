/*
 * Pushes a sound-state change to the home list. Each row whose item implements
 * CompletelyVisibleScrollListener is notified with a SoundChangedPayload carrying the new boolean.
 */
package com.library.zomato.ordering.home

import androidx.recyclerview.widget.LinearLayoutManager

import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListener
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload

class HomeListFragmentObserveEvents4(val homeFragment: HomeListFragment) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        (homeFragment.recyclerView
            ?.layoutManager as? LinearLayoutManager)
            ?.also { layoutManager ->
                with(homeFragment) {
                    // Nothing is notified unless the list uses a LinearLayoutManager, and rows are
                    // picked by their index in the adapter's current items.
                    adapter.items.mapIndexedNotNull { index, item ->
                        index.takeIf { item is CompletelyVisibleScrollListener }
                    }.forEach { i ->
                        adapter.notifyItemChanged(i, SoundChangedPayload(it))
                    }
                }
            }
    }
}
