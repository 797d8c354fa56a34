package com.library.zomato.ordering.dine.tableReview.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One action of the floating bar. states holds its looks by state name; currentState names the
 * one shown now. type "CALL_SERVER_ACTION" follows the call-server state.
 */
data class DineTableReviewFloatingBarItem(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("current_state") @Expose val currentState: String? = null,
    @SerializedName("states") @Expose val states: Map<String, DineTableReviewFloatingBarItemStateData>? = null
) : Serializable
