/*
 * Voucher payment details parsed by Gson under snake_case keys. toastData carries no annotations,
 * unlike the other two fields, and stays mutable.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GoldVoucherPaymentInfo(
    @SerializedName("sdk_data")
    @Expose
    val paymentSdkData: String? = null,
    @SerializedName("should_start_payment_selection")
    @Expose
    val shouldStartPaymentSelection: Boolean? = null,
    var toastData: GoldToastData? = null
) : Serializable
