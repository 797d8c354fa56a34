/*
 * Passes the paired string and flag straight to the server FAB's refreshState.
 */
package com.library.zomato.ordering.menucart.views

/**
 * Observer for server FAB updates.
 */
class ServerFabObserver(private val fragment: MenuFragment) : (Pair<String, Boolean>) -> Unit {
    override fun invoke(pair: Pair<String, Boolean>) {
        fragment.serverFab.refreshState(pair.first, pair.second)
    }
}
