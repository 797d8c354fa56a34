/*
 * Turns cart LiveData emissions into Event objects for the cart screen. With type 0, the input is
 * a nullable Triple of unavailable-item containers, a code and a message. Codes 8 and 3 always
 * build a CartNonAvailableDialogData, and code 12 builds one only for the instant cart. Any other
 * code, or a null input, yields an Event that holds null. Any other type takes a
 * CartUpdateItemData and wraps its state together with an order item rebuilt by CartOrderCurator.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.arch.core.util.Function
import com.application.zomato.R
import com.library.zomato.ordering.data.NonAvailableOrderItem
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.curator.CartOrderCurator
import com.library.zomato.ordering.menucart.rv.data.cart.CartNonAvailableDialogData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartUpdateItemData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.ResourceHelper

class CartUpdateMapper(val owner: CartFragmentViewModel,
                       val type: Int) : Function<Any?, Any?> {

    override fun apply(input: Any?): Any? {
        return when (type) {
            0 -> {
                // This is an unchecked cast: a null input is allowed and simply skips the dialog.
                val result = input as Triple<List<NonAvailableOrderItem.Container>, Int, String>?
                var nonAvailableDialogData: CartNonAvailableDialogData? = null

                result?.run {
                    when {
                        // Codes 8 and 12 give a single OK button, while code 3 gives
                        // continue-to-place-order and add-other-items buttons. Each passes the
                        // code and the containers on to the dialog data.
                        second == 8 -> {
                            nonAvailableDialogData = CartNonAvailableDialogData(
                                    owner.cartRepo.resId, "", third, "",
                                    ResourceHelper.getString(R.string.ok), "",
                                    second, first)
                        }

                        second == 12 -> {
                            // For any other cart identifier, code 12 leaves the dialog null.
                            if (SavedCartIdentifier.INSTANT_CART == owner.cartRepo.cartIdentifier) {
                                nonAvailableDialogData = CartNonAvailableDialogData(
                                        owner.cartRepo.resId, "", third, "",
                                        ResourceHelper.getString(R.string.ok), "",
                                        second, first)
                            }
                        }

                        second == 3 -> {
                            nonAvailableDialogData = CartNonAvailableDialogData(
                                    owner.cartRepo.resId, "", third, "",
                                    ResourceHelper.getString(R.string.ordersdk_continue_to_place_order),
                                    ResourceHelper.getString(R.string.ordersdk_add_other_items),
                                    second, first)
                        }

                    }
                }

                // The Event is emitted even when it holds null, so observers always receive a
                // value.
                Event(nonAvailableDialogData)
            }
            else -> {
                // This is a non-null cast, so a null input or any other type throws here.
                val result = input as CartUpdateItemData
                val curator = owner.cartDataCurator
                // createCartOrderItem receives the cart repo for both of its repository arguments.
                CartOrderUpdateItemData(result.cartUpdateState,
                        CartOrderCurator.createCartOrderItem(result.orderItem, owner.cartRepo, owner.cartRepo)
                ).run { Event(this) }
            }
        }
    }

}
