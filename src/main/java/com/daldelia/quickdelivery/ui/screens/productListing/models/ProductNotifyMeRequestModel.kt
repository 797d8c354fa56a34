/*
 * Gson-mapped, Serializable body naming the product and merchant for a notify-me request. Both ids
 * default to null.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ProductNotifyMeRequestModel(
    @SerializedName("product_id")
    @Expose
    val productId: Long? = null,

    @SerializedName("merchant_id")
    @Expose
    val merchantId: Long? = null
) : Serializable
