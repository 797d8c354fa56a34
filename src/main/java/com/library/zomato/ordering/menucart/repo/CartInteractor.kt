/*
 * Declares the cart operations used on top of MenuCartRepo: loading and reloading the cart, item
 * lookup, emptiness and checkout state, and navigation data. loadCart's defaults let callers send
 * only what differs from a plain cart interaction. The nested defaults object offers a static
 * helper that adds an order item through CartRepoImpl.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.OrderItemsConfig
import com.library.zomato.ordering.data.PaymentsData
import com.library.zomato.ordering.data.ZMenuItem
import com.library.zomato.ordering.menucart.CartChangeListener

interface CartInteractor : MenuCartRepo {
    override fun refreshCart()
    fun getNavigationLiveData(): MutableLiveData<CartData>
    fun getCartEmptyState(): Boolean?
    fun getCheckoutEnabled(): Boolean?
    fun loadCart(isFromCart: Boolean = false, paymentDataProvider: PaymentsData? = null, paymentCartCallback: CartChangeListener? = null, callType: CartPageLoadCallType = CartPageLoadCallType.CART_INTERACTION, source: String? = null)
    fun isEmpty(): Boolean
    fun reloadItems()
    fun findItem(id: String): ZMenuItem?
    fun getItemsByGroup(groupId: String): ArrayList<ZMenuItem>
    fun hasItems(): Boolean
    fun getOrderItemsConfig(): OrderItemsConfig?

    object CartInteractorDefaults {
        @JvmStatic
        fun addCartItem(tableInteraction: CartRepoImpl, orderItem: OrderItem) {
            // The item is added with the source tag "cart".
            tableInteraction.addItem(orderItem, "cart")
        }
    }
}
