/*
 * Bundles two API call descriptions and a params object into one Serializable payload read from
 * JSON by Gson.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import java.io.Serializable

/**
 * Every field defaults to null when its JSON key is absent.
 */
data class OpenGenericCartActionData(
    @SerializedName("cart_api")
    @Expose
    val cartApiActionData: ApiCallActionData? = null,
    @SerializedName("place_order_api")
    @Expose
    val placeOrderApiActionData: ApiCallActionData? = null,
    @SerializedName("params")
    @Expose
    val params: OpenGenericCartParamsData? = null,
) : Serializable
