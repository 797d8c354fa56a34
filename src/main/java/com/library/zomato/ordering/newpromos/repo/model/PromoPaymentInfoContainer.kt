/*
 * Holds the payment part of a promo reply as read by Gson; each field stays null when its JSON key
 * is missing.
 */
package com.library.zomato.ordering.newpromos.repo.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PromoPaymentInfoContainer(

    @SerializedName("sdk_data")
    @Expose
    val paymentSdkData: String? = null,

    @SerializedName("should_start_payment_selection")
    @Expose
    val shouldStartPaymentSelection: Boolean? = null
): Serializable
