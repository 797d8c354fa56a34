/*
 * Brings the stepper counts on product cards and cart order rows in a UniversalAdapter into line
 * with the cart's current quantities. setAdapter reads the cart list once and hands each row index
 * to updateAdapterItem. That method picks the row type, also going one level into horizontal
 * lists. The two helpers then find the matching cart item, write its quantity back and notify the
 * adapter only when the count changed.
 */
package com.daldelia.quickdelivery.base.rv.updater

import com.calvizo.calvizoCommonsKit.models.base.BaseProductCardData
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemData
import com.daldelia.quickdelivery.QuickDeliveryLib
import com.daldelia.quickdelivery.service.database.cart.CartItem
import com.zomato.commons.helpers.ListUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.interfaces.AdapterAware

// Syncs the stepper counts of product and cart item snippets with the items in the cart.
class CartCountUpdater: AdapterAware {

    override fun setAdapter(adapter: UniversalAdapter) {
        // A missing cart value is treated as an empty cart, so every stepper that shows a nonzero
        // count is set back to 0.
        val cartItems = QuickDeliveryLib.cartDBManager.cartItems.value ?: emptyList()
        adapter.items.forEachIndexed { index, _ ->
            updateAdapterItem(adapter, index, cartItems)
        }
    }

    /**
     * updateAdapterItem is public here, so a single row can be refreshed by index without walking
     * the whole adapter.
     */
    companion object {
        private fun updateProductCard(
            baseItem: BaseProductCardData,
            index: Int,
            adapter: UniversalAdapter,
            cartItems: List<CartItem>?
        ) {
            // The row's id, or else the click action identifier, is compared as a string with each
            // cart item's productId. A null click action yields the text "null" through Kotlin's
            // nullable toString.
            val key = baseItem.identificationData?.id ?: baseItem.clickAction?.actionIdentifier.toString()

            val cartItem = cartItems?.find { key == it.productId.toString() }
            val cartCount = cartItem?.quantity ?: 0
            val snippetCount = baseItem.stepperData?.count ?: 0
            // Example: the cart holds productId 42 with quantity 3 and the card shows 1, so the
            // count becomes 3 and the row rebinds. A product absent from the cart gets 0, and
            // equal counts cause no notify.
            if (cartCount != snippetCount) {
                baseItem.stepperData?.count = cartItem?.quantity ?: 0
                adapter.notifyItemChanged(index)
            }
        }

        private fun updateCartItem(
            baseItem: CartOrderItemData,
            index: Int,
            adapter: UniversalAdapter,
            cartItems: List<CartItem>?
        ) {
            val key = baseItem.identificationData?.id ?: baseItem.clickAction?.actionIdentifier.toString()

            val cartItem = cartItems?.find { key == it.productId.toString() }
            val cartCount = cartItem?.quantity ?: 0
            val snippetCount = baseItem.stepperData?.count ?: 0
            if (cartCount != snippetCount) {
                baseItem.stepperData?.count = cartCount
                // When the click payload is a CartItem, its quantity is updated as well, so the
                // payload carries the same count as the stepper.
                val cartItemClickAction = baseItem.clickAction?.actionData as? CartItem
                cartItemClickAction?.quantity = cartCount
                adapter.notifyItemChanged(index)
            }
        }

        fun updateAdapterItem(
            adapter: UniversalAdapter,
            index: Int,
            cartItems: List<CartItem>?
        ) {
            val baseItem: UniversalRvData? = ListUtils.getItemSafely(index, adapter.items)
            when (baseItem) {
                is BaseProductCardData -> {
                    updateProductCard(baseItem, index, adapter, cartItems)
                }

                is CartOrderItemData -> {
                    updateCartItem(baseItem, index, adapter, cartItems)
                }

                is HorizontalRvData -> {
                    // Children are notified through the outer row's index, so the whole horizontal
                    // row rebinds, once for each child whose count changed.
                    baseItem.horizontalListItems?.forEachIndexed { _, hItem ->
                        when (hItem) {
                            is BaseProductCardData -> {
                                updateProductCard(hItem, index, adapter, cartItems)
                            }

                            is CartOrderItemData -> {
                                updateCartItem(hItem, index, adapter, cartItems)
                            }
                        }
                    }
                }
            }
        }

    }
}
