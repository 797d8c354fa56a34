/*
 * Events the checkout cart screen can send to its domain layer: a full refresh, a tip config
 * change or dismissal, a suborder header toggled at a list position, a new list of selected ids,
 * and an item quantity change.
 */
package com.library.zomato.ordering.dine.checkoutCart.domain

import com.library.zomato.ordering.dine.commons.DineTipConfig
import com.library.zomato.ordering.dine.commons.snippets.suborderHeader.ZDineMenuSubOrderHeaderData

sealed class CheckoutCartAction {
    object RefreshCart : CheckoutCartAction()
    class TipConfigChanged(val tipConfig: DineTipConfig?) : CheckoutCartAction()
    class SubOrderHeaderChanged(val subHeaderData: ZDineMenuSubOrderHeaderData, val position: Int, val expanded: Boolean) : CheckoutCartAction()
    class SelectedIdsChanged(val selectedIds: List<String>) : CheckoutCartAction()
    object DismissTip : CheckoutCartAction()
    class ItemQuantityChanged(val quantity: Int,val itemId: String?) : CheckoutCartAction()
}
