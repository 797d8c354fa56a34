/*
 * Activation result carrying the plan id, the amount, two flags typed as Int rather than Boolean,
 * and the user; each field is nullable, so a missing JSON key reads as null.
 */
package com.application.zomato.red.data

import com.application.zomato.data.User
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Plan activation data
 */
data class PlanActivationData(
    @SerializedName("plan_id")
    @Expose
    val planId: Int? = null,
    @SerializedName("amount")
    @Expose
    val amount: Double? = null,
    @SerializedName("show_cart")
    @Expose
    val showCart: Int? = null,
    @SerializedName("is_activation_code_applied")
    @Expose
    val isActivationCodeApplied: Int? = null,
    @SerializedName("user")
    @Expose
    val user: User? = null
) {
    /**
     * Custom toString labelled Data that also prints the nested user through that object's own
     * toString.
     */
    override fun toString(): String =
        "Data(planId=$planId, amount=$amount, showCart=$showCart, isActivationCodeApplied=$isActivationCodeApplied, user=$user)"
}
