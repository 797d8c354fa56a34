/*
 * Carries the result of buying a membership as an action payload: popup id, plan id, plan cost and
 * membership source, all nullable.
 */
package com.library.zomato.ordering.data.pro

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData
import java.io.Serializable

/**
 * The JSON key membership_source maps to the property source.
 */
data class ProOrderBuyProResult(
    @SerializedName("popup_id")
    @Expose
    val popupId: String? = null,
    @SerializedName("plan_id")
    @Expose
    val planId: Int? = null,
    @SerializedName("plan_cost")
    @Expose
    val planCost: Float? = null,
    @SerializedName("membership_source")
    @Expose
    val source: String? = null
) : ActionData, Serializable
