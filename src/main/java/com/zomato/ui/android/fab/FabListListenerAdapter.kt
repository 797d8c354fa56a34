/*
 * Forwards row events from the FAB menu list to the caller's listener, adding FAB-side steps:
 * scrolling the list on toggle and hiding the FAB on click.
 */
package com.zomato.ui.android.fab

import com.zomato.ui.android.fab.FabListViewHolder.FabListItemListener
import com.zomato.ui.android.fab.MenuFab.FabListData

class FabListListenerAdapter(val fab: MenuFab, listener: MenuFab.FabClickListener?) :
    FabListItemListener {
    val listener: FabListItemListener? = listener

    override fun onItemToggled(data: FabListData, position: Int, expanded: Boolean) {
        listener?.onItemToggled(data, position, expanded)
        fab.viewHolder?.fabList?.scrollToPosition(position)
    }

    override fun onItemClicked(data: FabListData, position: Int) {
        // The caller is told of the click only from inside the hideFab block, so nothing is
        // forwarded while the FAB has no view holder.
        fab.viewHolder?.hideFab {
            listener?.onItemClicked(data, position)
        }
    }
}
