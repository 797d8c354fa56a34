/*
 * Splits per-method error data into allowed and disallowed maps, each keyed by a string and null
 * when its key is absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Declaring HashMap rather than Map makes Gson build HashMap instances for both fields.
 */
data class PaymentsErrorMap(
        @SerializedName("allowed_payment_method") @Expose val allowedPaymentMethod: HashMap<String, ErrorData>?,
        @SerializedName("disallowed_payment_method") @Expose val disallowedPaymentMethod: HashMap<String, ErrorData>?
) : Serializable
