/*
 * Pushes each emitted list of cart rows into the fragment's cart adapter through the fragment's
 * setAdapterItems.
 */
package com.library.zomato.ordering.menucart.views

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

internal class CartItemsObserver(private val fragment: BaseCartFragment) : Function1<List<UniversalRvData>, Unit> {
    override fun invoke(items: List<UniversalRvData>) {
        fragment.setAdapterItems(fragment.cartAdapter, items)
    }
}
