/*
 * Carries the minimum-order rules: the threshold amount, whether orders below it are accepted,
 * whether checkout is disabled, a snackbar, and included charge names.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MinimumOrderValue(
        @SerializedName("min_order_amount")
        @Expose
        val minimumOrderAmount: Double? = null,
        @SerializedName("accept_below_min_order")
        @Expose
        val acceptBelowMinOrder: Boolean? = false,
        @SerializedName("disable_menu_checkout_button")
        @Expose
        val disableCheckoutButton: Boolean? = false,
        @SerializedName("snack_bar")
        @Expose
        val snackbar: SnackbarMovData? = null,
        @SerializedName("included_charges")
        @Expose
        val includedCharges: List<String>? = null
) : Serializable {
    override fun toString(): String {
        return "MinimumOrderValue(minimumOrderAmount=$minimumOrderAmount, acceptBelowMinOrder=$acceptBelowMinOrder, disableCheckoutButton=$disableCheckoutButton, snackbar=$snackbar, includedCharges=$includedCharges)"
    }
}
