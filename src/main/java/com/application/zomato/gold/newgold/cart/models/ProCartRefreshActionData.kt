/*
 * Serializable plan id and amount for a pro cart refresh, both optional; the amount is kept as
 * text, not as a number.
 */
package com.application.zomato.gold.newgold.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProCartRefreshActionData(
    @SerializedName("plan_id")
    @Expose
    val planId: String? = null,
    @SerializedName("amount")
    @Expose
    val amount:String? = null
):Serializable
