/*
 * Carries the selected payment method's numeric id and type string, nested in
 * PaymentHashRequestBody under payment_info_data and mapped by Gson through its snake_case
 * annotations.
 */
package com.daldelia.quickdelivery.ui.base.payments.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaymentInfoData(@Expose
                           @SerializedName("payment_method_id")
                           val paymentMethodId: Int,
                           @Expose
                           @SerializedName("payment_method_type")
                           val paymentMethodType: String)
    : Serializable
