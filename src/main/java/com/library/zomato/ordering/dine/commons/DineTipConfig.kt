/*
 * Holds tip settings read by Gson: a parameter key, a currency, its affix and the current tip
 * amount.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * currentTipAmount is the only var, so the chosen tip can be updated in place. The other fields
 * stay as parsed, and any missing key leaves null.
 */
data class DineTipConfig(
        @SerializedName("tip_param_key")
        @Expose
        val tipParamKey: String? = null,
        @SerializedName("currency")
        @Expose
        val currency: String? =null,
        @SerializedName("currency_affix")
        @Expose
        val currencyAffix: String? = null,
        @SerializedName("current_tip_amount")
        @Expose
        var currentTipAmount: Double? = null
): Serializable
