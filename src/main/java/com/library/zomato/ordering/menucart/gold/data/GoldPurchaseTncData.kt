package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson fills this from the server keys. Every field is nullable with a null default, so a missing
 * key reads as null rather than false.
 */
data class GoldPurchaseTncData(
    @Expose
    @SerializedName("message")
    val message: TextData? = null,
    @Expose
    @SerializedName("request_key")
    val purchaseParamKey: String? = null,
    @Expose
    @SerializedName("disable_buy")
    val disablePlaceOrder: Boolean? = null, // whether to disable place order button or not
    @Expose
    @SerializedName("show_checkbox")
    val showCheckBox: Boolean? = null, // whether to show the checkbox besides tc
    @Expose
    @SerializedName("is_default_selected")
    val isDefaultSelected: Boolean? = null // whether checkbox is selected or not by default
) : Serializable
