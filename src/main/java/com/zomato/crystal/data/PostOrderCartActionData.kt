/*
 * Holds an ActionData payload where only postbackParams and addressId are bound to JSON keys by
 * Gson annotations; the other fields have no annotations and default to null.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionData

data class PostOrderCartActionData(
    @Expose
    @SerializedName("postback_params") val postbackParams: String? = null,
    @Expose
    @SerializedName("address_id") var addressId: Int? = null,
    var tabId: String? = null,
    var resId: String? = null,
    var oldAddressId: Int? = null,
    var postBackParams : String?=null
) : ActionData
