/*
 * Endless-scroll hook for order history. onLoadMore ignores the page number and asks the
 * fragment's presenter to load from its own offset, but only while hasMore is true and a presenter
 * exists.
 */
package com.library.zomato.ordering.order.history

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.android.helpers.EndlessScrollListener

class OrderHistoryScrollListener(
    layoutManager: LinearLayoutManager,
    private val view: OrderHistoryFragment
) : EndlessScrollListener(
    layoutManager
) {
    override fun onLoadMore(
        page: Int,
        recyclerView: RecyclerView
    ) {
        view.presenter?.apply {
            if (hasMore) {
                loadOrders(
                    offset = offset
                )
            }
        }
    }
}
