/*
 * When the menu item is clicked, runs the bound popup item's action through the fragment's
 * performActions.
 */
package com.zomato.chatsdk.activities.fragments

import android.view.MenuItem
import com.zomato.chatsdk.chatcorekit.network.response.ChatPopupMenuItem

class PopupMenuItemClickListener(
    private val item: ChatPopupMenuItem,
    private val fragment: ChatMainWindowFragment
) : MenuItem.OnMenuItemClickListener {
    /**
     * Returns true, marking the click as consumed, only when an action exists; a null action
     * returns false.
     */
    override fun onMenuItemClick(menu: MenuItem): Boolean =
        item.action?.let {
            ChatMainWindowFragment.performActions(fragment, listOf(it))
            true
        } ?: false
}
