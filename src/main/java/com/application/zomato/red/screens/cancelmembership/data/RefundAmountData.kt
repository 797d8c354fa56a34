/*
 * Gson model holding one optional refund amount, read from the "refund_amount" key and null when
 * absent.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class RefundAmountData(@SerializedName("refund_amount")
                                @Expose
                                private val refundAmount: Float? = null)
