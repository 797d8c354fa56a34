/*
 * Holds one reply from polling a post-order payment's status, parsed by Gson and read through the
 * PaymentStatusPollResponse interface, which supplies the retry count, delay and success or
 * failure data.
 */
package com.library.zomato.ordering.crystalrevolution.postorderpayment

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable
import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentStatusPollResponse

/**
 * The key poll_interval feeds the delay property and retry_count feeds retryCount; deeplink and
 * paymentSuccessData are not interface overrides, and paymentSuccessData is a var so it can be
 * replaced after parsing, while every field defaults to null when its key is absent.
 */
data class PostOrderPaymentStatusResponse(@SerializedName("status") @Expose override val status: String? = null,
                                          @SerializedName("message") @Expose override val message: String? = null,
                                          @SerializedName("deeplink") @Expose val deeplink: String? = null,
                                          @SerializedName("order_id") @Expose override val orderID: String? = null,
                                          @SerializedName("retry_count") @Expose override val retryCount: Int? = null,
                                          @SerializedName("poll_interval") @Expose override val delay: Int? = null,
                                          @SerializedName("success_action") @Expose override val successAction: ActionItemData? = null,
                                          @SerializedName("payment_success_data") @Expose var paymentSuccessData: PostPaymentSuccessData? = null,
                                          @SerializedName("payment_failure_data") @Expose override val paymentFailureData: CartPaymentFailureData? = null) : PaymentStatusPollResponse, Serializable
