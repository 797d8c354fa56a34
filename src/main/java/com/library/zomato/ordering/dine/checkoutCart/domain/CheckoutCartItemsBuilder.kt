/*
 * Contract for turning each checkout cart action, together with the current page model, into a
 * list of DineRvChange updates for the cart list. Every action except DismissTip has its own
 * method, and the selected-ids method also returns a map of string keys to booleans alongside the
 * changes.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.checkoutCart.data.DineCheckoutCartPageModel
import com.library.zomato.ordering.dine.commons.DineRvChange

interface CheckoutCartItemsBuilder {

    fun buildRefreshItems(
        action: CheckoutCartAction.RefreshCart,
        model: DineCheckoutCartPageModel
    ): ArrayList<DineRvChange>

    fun buildItemQuantityItems(
        action: CheckoutCartAction.ItemQuantityChanged,
        model: DineCheckoutCartPageModel
    ): ArrayList<DineRvChange>
    
    fun buildTipConfigItems(
        action: CheckoutCartAction.TipConfigChanged,
        model: DineCheckoutCartPageModel
    ): ArrayList<DineRvChange>

    fun buildSubOrderHeaderItems(
        action: CheckoutCartAction.SubOrderHeaderChanged,
        model: DineCheckoutCartPageModel
    ): List<DineRvChange>

    fun buildSelectedIdsItems(
        action: CheckoutCartAction.SelectedIdsChanged,
        model: DineCheckoutCartPageModel
    ): Pair<List<DineRvChange>, Map<String, Boolean>>
}
