/*
 * Serializable Gson model that pairs an interactive item id with its state string.
 */
package com.library.zomato.ordering.data

import com.application.zomato.data.AppUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class StateStatus(
        @SerializedName("interactive_item_id") @Expose val interactiveItemId: String? = null,
        @SerializedName("state") @Expose var state: String? = null): Serializable {

    /**
     * The output labels both fields, and state is a var, so it shows the current value rather than
     * the parsed one.
     */
    override fun toString(): String = AppUtils.concat("StateStatus(interactiveItemId=", interactiveItemId, ", state=", state, ")")
}
