/*
 * Gson-mapped, serializable free-delivery settings: the minimum amount, plus one subtext for when
 * it is not yet reached and one for when it applies.
 */
package com.library.zomato.ordering.menucart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class FreeDeliveryChargeData : Serializable {
    /**
     * Stays 0.0 when the key is absent from the JSON.
     */
    @SerializedName("free_delivery_min_amount")
    @Expose
    var freeDeliveryMinimumAmount = 0.0

    @SerializedName("free_delivery_warning_subtext")
    @Expose
    var freeDeliveryWarningSubtext: String? = null

    @SerializedName("free_delivery_success_subtext")
    @Expose
    var freeDeliveryAppliedSubtext: String? = null
}
