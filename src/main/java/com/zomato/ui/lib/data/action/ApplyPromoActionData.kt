/*
 * Holds the fields of an apply-promo action as Gson reads them from snake_case JSON keys; every
 * field is nullable with a null default, so an absent key leaves null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

/**
 * resId is the only numeric field; postBackParams arrives as a single raw string.
 */
data class ApplyPromoActionData(
    @SerializedName("form_key")
    @Expose
    val formKey: String? = null,
    @SerializedName("form_value")
    @Expose
    val formValue: String? = null,
    @SerializedName("zero_amount_error")
    @Expose
    val zeroAmountError: String? = null,
    @SerializedName("source")
    @Expose
    val source: String? = null,
    @SerializedName("postback_params")
    @Expose
    val postBackParams: String? = null,
    @SerializedName("res_id")
    @Expose
    val resId: Int? = null
) : ActionData
