/*
 * Inserts each entry of a position-to-item map into the fragment's adapter at its key; a null map
 * is ignored.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ObserveEventsMapCallback(
    private val fragment: HomeListFragment
) : (HashMap<Int, UniversalRvData>?) -> Unit {
    override fun invoke(edits: HashMap<Int, UniversalRvData>?) {
        edits?.let {
            // HashMap order is unspecified, so insertions need not follow index order.
            for ((index, data) in it) {
                fragment.adapter.addItem(index, data)
            }
        }
    }
}
