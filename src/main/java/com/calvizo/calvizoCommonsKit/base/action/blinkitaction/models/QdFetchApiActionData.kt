/*
 * Describes an API call read from JSON: the URL, the request method, whether to send cart items,
 * and extra parameters, all nullable.
 */
package com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models

import com.calvizo.calvizoCommonsKit.base.api.models.RequestMethodType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * This class does not implement ActionTyped; Gson fills extraParams values as generic types, such
 * as Double for numbers and LinkedTreeMap for objects.
 */
data class QdFetchApiActionData(

    @SerializedName(URL)
    @Expose
    val url: String? = null,

    @SerializedName(TYPE)
    @Expose
    val type: RequestMethodType? = null,

    @SerializedName(SEND_CART_ITEMS)
    @Expose
    val sendCartItems: Boolean? = null,

    @SerializedName(EXTRA_PARAMS)
    @Expose
    val extraParams: HashMap<String, Any?>? = null,

    ) : Serializable {

    companion object {
        const val URL = "url"
        const val TYPE = "type"
        const val SEND_CART_ITEMS = "send_cart_items"
        const val EXTRA_PARAMS = "extra_params"
    }
}
