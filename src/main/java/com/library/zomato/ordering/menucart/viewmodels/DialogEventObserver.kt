/*
 * Turns an error payload of an optional message and an optional alert action into a dialog event
 * on a MediatorLiveData. An alert action takes priority and is built into a dialog by
 * buildCartDialogFromAlert. If there is no alert action, a non-empty message becomes an OK dialog,
 * and otherwise nothing is emitted.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.text.TextUtils
import androidx.lifecycle.MediatorLiveData
import com.library.zomato.ordering.menucart.rv.data.cart.CartDialogData
import com.zomato.commons.common.Event
import com.zomato.commons.helpers.orEmpty
import com.zomato.ui.lib.data.action.AlertActionData
import payments.zomato.paymentkit.basePaymentHelper.NextActionType

class DialogEventObserver(
    private val liveData: MediatorLiveData<Event<CartDialogData>>,
    private val viewModel: CartFragmentViewModel
) : (Pair<String?, AlertActionData?>) -> Unit {

    override fun invoke(errorPayload: Pair<String?, AlertActionData?>) {
        // When both parts are present, the alert action wins and the message is ignored.
        if (errorPayload.second != null) {
            val dialogData: CartDialogData =
                CartFragmentViewModel.buildCartDialogFromAlert(errorPayload.second!!)
            liveData.value = Event<CartDialogData>(dialogData)
        } else if (!TextUtils.isEmpty(errorPayload.first)) {
            val cartDialogData: CartDialogData =
                CartFragmentViewModel.buildOkDialogData(
                    orEmpty(errorPayload.first),
                    NextActionType.REVERT_GOLD_UNLOCK
                )
            liveData.value = Event<CartDialogData>(cartDialogData)
        }
    }
}
