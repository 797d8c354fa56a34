/*
 * Holds payment-SDK settings read from JSON by Gson. Each field maps to the snake_case key in its
 * SerializedName and is nullable, so a missing key leaves it null.
 */
package com.zomato.library.editiontsp.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EditionPaySDKData(
    @SerializedName("service_type")
    @Expose
    val serviceType: String?,
    @SerializedName("online_payments_flag")
    @Expose
    val isOnlinePayments: Int?,
    @SerializedName("additional_params")
    @Expose
    val paymentParams: String?,
    @SerializedName("payment_criteria")
    @Expose
    val paymentCriteria: String?,
    @SerializedName("force_active_check")
    @Expose
    val forceActiveCheck: String?
)
