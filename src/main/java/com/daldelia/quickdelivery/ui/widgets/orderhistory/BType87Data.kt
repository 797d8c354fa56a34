/*
 * Maps a JSON object into a BaseWidgetData entry, with a nested status object. Each field is read
 * by Gson from the key in its @SerializedName, which can differ from the Kotlin name: "deeplink"
 * fills orderDetailDeeplink. Every field is nullable and defaults to null, so a missing key leaves
 * that field null.
 */
package com.daldelia.quickdelivery.ui.widgets.orderhistory

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so an
 * empty JSON object yields an instance with all fields null.
 */
data class BType87Data(

    @Expose
    @SerializedName("cart_id")
    val cartId: String? = null,

    @Expose
    @SerializedName("checkout_time")
    val checkoutTime: String? = null,

    @Expose
    @SerializedName("hash_id")
    val hashId: String? = null,

    @Expose
    @SerializedName("id")
    val id: Int? = null,

    @Expose
    @SerializedName("item_text")
    val itemText: String? = null,

    @Expose
    @SerializedName("order_amount")
    val orderAmount: String? = null,

    @Expose
    @SerializedName("status")
    val status: Status2? = null,

    @Expose
    @SerializedName("deeplink")
    val orderDetailDeeplink: String? = null
) : BaseWidgetData() {

    /**
     * Filled from the object under "status". All three fields are nullable, so a partial object
     * leaves the missing fields null.
     */
    data class Status2(

        @Expose
        @SerializedName("id")
        val id: Int? = null,

        @Expose
        @SerializedName("message")
        val message: String? = null,

        @Expose
        @SerializedName("status")
        val status: String? = null

    ) {
        // String form is labelled "Status"
        override fun toString(): String = "Status(id=$id, message=$message, status=$status)"
    }
}
