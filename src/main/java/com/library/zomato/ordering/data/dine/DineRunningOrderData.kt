/*
 * Identifies a running dine order through three optional Gson-mapped ids (order, table and QR);
 * any may be null.
 */
package com.library.zomato.ordering.data.dine

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DineRunningOrderData(
    @SerializedName("order_id") @Expose val orderId: String? = null,
    @SerializedName("table_id") @Expose val tableId: String? = null,
    @SerializedName("qr_id") @Expose val qrId: String? = null
) : Serializable
