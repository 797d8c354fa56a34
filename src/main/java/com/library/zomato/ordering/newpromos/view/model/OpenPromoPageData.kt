/*
 * Gson model for an action that opens the promo page; both fields are optional and excluded from
 * nothing, since both carry @Expose.
 */
package com.library.zomato.ordering.newpromos.view.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class OpenPromoPageData(
    @Expose
    @SerializedName("service_type")
    val serviceType: String? = null,

    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null,
) : ActionData {
    /**
     * Matches the data class default format, for example OpenPromoPageData(serviceType=null,
     * postbackParams=null).
     */
    override fun toString(): String {
        return "OpenPromoPageData(serviceType=" +
            serviceType +
            ", postbackParams=" +
            postbackParams +
            ")"
    }
}
