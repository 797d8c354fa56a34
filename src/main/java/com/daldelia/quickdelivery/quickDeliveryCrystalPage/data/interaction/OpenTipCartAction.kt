/*
 * Holds the tip values carried by a cart action, filled by Gson from the JSON keys shown. Every
 * field is nullable and defaults to null, so absent keys stay null.
 */
package com.daldelia.quickdelivery.quickDeliveryCrystalPage.data.interaction

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class OpenTipCartAction(
    @Expose @SerializedName("amount") val amount: Double? = null,
    @Expose @SerializedName("default_tip_flag") val defaultTipFlag: Boolean? = null,
    @Expose @SerializedName("is_custom_tip") val isCustomTip: Boolean? = null,
) : Serializable {

    override fun toString(): String =
        "OpenTipCartAction(amount=$amount, defaultTipFlag=$defaultTipFlag, isCustomTip=$isCustomTip)"

}
