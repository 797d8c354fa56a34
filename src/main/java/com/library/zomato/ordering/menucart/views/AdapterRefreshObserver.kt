/*
 * Reattaches the fragment's cart adapter through setAdapter2 only when the emitted flag is true;
 * null or false does nothing.
 */
package com.library.zomato.ordering.menucart.views

class AdapterRefreshObserver(private val fragment: BaseCartFragment) : (Boolean?) -> Unit {
    override fun invoke(shouldRefresh: Boolean?) {
        if (shouldRefresh == true) {
            fragment.setAdapter2(fragment.cartAdapter)
        }
    }
}
