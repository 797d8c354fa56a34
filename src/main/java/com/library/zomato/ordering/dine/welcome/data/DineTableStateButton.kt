/*
 * Gson model of a button with several states, keyed by state name, along with the name of the
 * state currently in use.
 */
package com.library.zomato.ordering.dine.welcome.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineTableStateButton(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("current_state") @Expose val currentState: String? = null,
    @SerializedName("states") @Expose val states: Map<String, DineTableStateButtonItem>? = null
): Serializable
