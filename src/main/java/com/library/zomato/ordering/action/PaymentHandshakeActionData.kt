/*
 * Holds a payment handshake action read by Gson, with a mutable voucher code, an SDK data string
 * and a success action. It also has two fields without @Expose or @SerializedName.
 */
package com.library.zomato.ordering.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

data class PaymentHandshakeActionData(
    @Expose
    @SerializedName("voucher_code")
    override var voucherCode: String? = null,

    @Expose
    @SerializedName("sdk_data")
    var paymentSdkData: String? = null,

    @Expose
    @SerializedName("success_action")
    val successActionData: ActionItemData? = null,

    var isManuallyEnteredVoucherCode: Boolean = false,

    override val offerId: String? = null
) : BasePromoActionData, ActionData
