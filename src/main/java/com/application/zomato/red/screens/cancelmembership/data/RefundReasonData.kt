/*
 * Gson model pairing a reason id and a refund id, each read from its own snake_case key and null
 * when absent.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefundReasonData(@SerializedName("reason_id")
                       @Expose
                       val reasonId: String? = null,
                       @SerializedName("refund_id")
                       @Expose
                       val refundId: String? = null)
