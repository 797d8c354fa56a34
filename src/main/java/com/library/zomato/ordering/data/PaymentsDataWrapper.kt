/*
 * Pairs a confirmation view with the payment data under the keys "confirmation_view" and
 * "payment_data", and either may be missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Both parameters default to null, so Kotlin also emits a no-arg constructor.
 */
data class PaymentsDataWrapper(
        @SerializedName("confirmation_view") @Expose val confirmationView: ConfirmationView? =
                null,
        @SerializedName("payment_data") @Expose val paymentData: PaymentsData? = null) :
        Serializable
