/*
 * Lets the payment success view dismiss the sheet when its done action is pressed.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.library.zomato.ordering.menucart.rv.viewholders.PaySuccessViewHolder

class SuccessViewBinder(
    val sheet: PostOrderPaymentBottomSheet,
) : PaySuccessViewHolder.PaySuccessInteraction {
    override fun onDoneClicked() {
        sheet.dismiss()
    }
}
