/*
 * Runnable that marks the item at position as changed, with a payload carrying the
 * completely-visible flag for a partial rebind.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload

class CompletelyVisibleNotifier(val adapter: UniversalAdapter, val position: Int, val completelyVisible: Boolean): Runnable {

    override fun run() {
        adapter.notifyItemChanged(position, CompletelyVisiblePayload(completelyVisible))
    }

}
