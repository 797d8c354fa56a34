/*
 * Gson-mapped switch and payment data for retrying a payment.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isEnabled defaults to false, not null.
 */
data class PaymentRetryInfo(
    @SerializedName("is_enabled") @Expose val isEnabled : Boolean? = false,
    @SerializedName("payments_data") @Expose val paymentData : PaymentsData? = null
) : Serializable
