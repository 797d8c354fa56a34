/*
 * Gson-mapped, Serializable record of a notify-me entry that links a user, a merchant and a
 * product by their ids.
 */
package com.daldelia.quickdelivery.ui.screens.productListing.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Each id defaults to 0 when it is not passed. productId is the only mutable field.
 */
data class ProductNotifyMeDataModel(
    @SerializedName("user_id")
    @Expose
    val userId: Long? = 0,
    @SerializedName("id")
    @Expose
    val id: Long? = 0,
    @SerializedName("merchant_id")
    @Expose
    val merchantId: Long? = 0,
    @SerializedName("product_id")
    @Expose
    var productId: Long? = 0,
) : Serializable
