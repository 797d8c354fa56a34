/*
 * Contract for a component that can be told to refresh and can report whether a refresh is still
 * pending.
 */
package com.library.zomato.ordering.menucart.views

interface MenuRefreshCallback {
    fun onRefresh()
    fun hasPendingRefresh(): Boolean
}
