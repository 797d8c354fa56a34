/*
 * Function object that forwards bill-item popup data unchanged to the fragment's
 * showBillItemPopup. It keeps no state besides the fragment.
 */
package com.library.zomato.ordering.menucart.views

import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemPopupData

internal class BillItemPopupHandler(
    private val fragment: BaseCartFragment
) : (CartBillItemPopupData) -> Unit {

    override fun invoke(cancellationData: CartBillItemPopupData) {
        fragment.showBillItemPopup(cancellationData)
    }
}
