/*
 * Serializable flag for whether credit is applied. It defaults to false, yet stays nullable, so an
 * explicit JSON null can still make it null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZCreditActionData(
    @SerializedName("is_applied_credit")
    @Expose
    val isAppliedCredit: Boolean? = false
) : Serializable
