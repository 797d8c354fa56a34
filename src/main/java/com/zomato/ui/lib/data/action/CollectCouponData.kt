/*
 * Coupon-collect action carrying its postback params as one opaque string, usable wherever an
 * ActionData is expected.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class CollectCouponData(
    @Expose
    @SerializedName("postback_params")
    val postbackParams: String? = null
) : ActionData {
    /**
     * Names only the postback params.
     */
    override fun toString(): String {
        return "CollectCouponData(postbackParams=$postbackParams)"
    }
}
