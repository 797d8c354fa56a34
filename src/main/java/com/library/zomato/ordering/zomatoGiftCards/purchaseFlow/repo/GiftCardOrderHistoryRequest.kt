/*
 * Request body for order history. The repository sets freshCall to 1 when no order id is given,
 * else 0, and passes that id as postBackParams.
 */
package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftCardOrderHistoryRequest(@SerializedName("fresh_call") @Expose val freshCall: Int?,
                                       @SerializedName("postback_data")  @Expose val postBackParams: String? = "") : Serializable
