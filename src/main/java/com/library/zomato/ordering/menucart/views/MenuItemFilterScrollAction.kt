/*
 * Scrolls the menu list to the row that matches a filtered item id, found through the cart helper.
 * If the matched row is not a MenuItemData and the remote config flag enable_menu_filter_animation
 * is on, the target moves one row forward. It then detaches the header scroll listener, clears the
 * cart event, jumps near the target and posts a delayed follow-up for that position on the main
 * handler.
 */
package com.library.zomato.ordering.menucart.views

import androidx.recyclerview.widget.LinearLayoutManager
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.zomato.commons.common.SingleEventLiveData
import com.zomato.ui.atomiclib.utils.getItemAt

class MenuItemFilterScrollAction(private val fragment: MenuTabFragment) : (String) -> Unit {
    override fun invoke(itemId: String) {
        val adapter = fragment.universalAdapter
        // A result of -1 covers both no match and a null adapter, item list or view model.
        var position = adapter?.items?.indexOfFirst {
            fragment.viewModel?.cartHelper?.matchesId(itemId, it) == true
        } ?: -1

        if (position != -1) {
            val itemAtIndex = getItemAt(position, adapter?.items)

            if (itemAtIndex is MenuItemData ||
                !com.google.firebase.remoteconfig.FirebaseRemoteConfig.getInstance().getBoolean("enable_menu_filter_animation")
            ) {
                // No need of animation
                // Do nothing
            } else {
                // The matched row is not an item row, so the row after it becomes the target.
                position++
            }
        }

        fragment.recyclerView.removeOnScrollListener(fragment.headerScrollListener)
        (fragment.viewModel?.clearCartEvent as? SingleEventLiveData<Void>)?.setValue(null)

        // This rejects -1 and positions at or past itemCount; a null adapter counts as 0 items, so
        // every position is rejected.
        if (position < 0 || 
            position >= adapter?.itemCount ?: 0
        ) {
            // Invalid item position
            // Do nothing
        } else {
            fragment.expandCollapseUtil?.hide()
            val layoutManager = fragment.recyclerView.layoutManager as LinearLayoutManager
            val currentVisibleIndex: Int = layoutManager.findFirstVisibleItemPosition()
            // The jump lands near the target rather than on it. With target 10 and first visible
            // row 4 it lands on 9; with target 2 and first visible row 6 it lands on 4.
            if (position > currentVisibleIndex) {
                // Taking 1 step before the final destination
                fragment.recyclerView.scrollToPosition(position - 1)
            } else {
                fragment.recyclerView.scrollToPosition(position + 2)
            }

            // The follow-up runs after a 50 ms delay, once the jump above has been requested.
            fragment.mainHandler.postDelayed(
                com.google.firebase.firestore.util.o(fragment, 6, position), 50
            )
        }
    }
}
