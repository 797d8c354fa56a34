/*
 * Redraws the cart rows that carry a freebie offer each time it is triggered; the event has no
 * data.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData

/**
 * Sends the refresh payload to each cart item whose offer is a FreebieOffer.
 */
class FreebieRefreshObserver  (private val fragment: MenuFragment) : (Void?) -> Unit { override operator fun invoke(unused: Void?) {
    val menuButton = fragment.menuButton
    // Without a cart helper or adapter there are no cart rows, so the event is ignored.
    if (menuButton.menuCartHelper == null) return
    val mRvAdapter = menuButton.adapter ?: return
    val originalList = mRvAdapter.items
    for (`object` in originalList) {
      if (`object` !is CartOrderItemData) continue
      if (`object`.orderItem.offerData !is FreebieOffer) continue
      // The payload lets the adapter rebind the row partially rather than fully; the position
      // comes from indexOf on the same list.
      mRvAdapter.notifyItemChanged(originalList.indexOf(`object`), CartOrderItemData.RefreshCartOrderItemData)
    }
  } }
