/*
 * Groups what an order-placement popup shows: a header, a progress bar, items, and the payment
 * method's type and id as strings. Every parameter defaults to null, so Kotlin generates a
 * no-argument constructor and Gson leaves absent keys null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class OrderPlacePopupData(
    @SerializedName("header")
    @Expose
    val header: OrderPlacePopupHeaderData? = null,

    @SerializedName("progress_bar")
    @Expose
    val progressBar: OrderPlacePopupProgressData? = null,

    @SerializedName("items")
    @Expose
    val items: List<OrderPlacePopupItemData>? = null,

    @SerializedName("payment_method_type")
    @Expose
    val paymentMethodType: String? = null,

    @SerializedName("payment_method_id")
    @Expose
    val paymentMethodId: String? = null
) : BaseTrackingData()
