package com.zomato.library.editiontsp.paybill

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.library.editiontsp.misc.models.EditionActionItemData
import java.io.Serializable

/**
 * Result of placing a pay bill order. On "success" or "pending" the order id and payment hash start
 * the payment; on "failed" the message is shown and the next action, if any, is run. The keys
 * "order_id" and "payment_hash" are taken from the field names.
 */
class EditionPayBillPlaceOrderResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("order_id") val orderID: String? = null,
    @Expose @SerializedName("payment_hash") val paymentHash: String? = null,
    @Expose @SerializedName(value = "next_action", alternate = ["edition_action"])
    val nextActionItemData: EditionActionItemData? = null
) : Serializable
