/*
 * Gson-mapped payment confirmation reply. It carries an optional dialog to show and an optional
 * follow-up action, either of which may be absent and left null.
 */
package com.application.zomato.zomatoPay.common

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.action.AlertActionData

data class ZomatoPayPaymentConfirmationResponse(
    @SerializedName("payment_confirmation_dialog")
    @Expose
    val paymentConfirmPaymentDialogData: AlertActionData? = null,
    @SerializedName("payment_confirmation_action")
    @Expose
    val paymentConfirmActionItemData: ActionItemData? = null
)
