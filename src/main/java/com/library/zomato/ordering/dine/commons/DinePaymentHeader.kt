/*
 * Models the header section of a dine payment page parsed from JSON, grouping the restaurant
 * payment info, bill info, banner and pending-user info under one section.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Overrides type from DinePageSection so this header can sit among other page sections; every
 * field defaults to null, so missing keys stay null.
 */
data class DinePaymentHeader(
    @Expose @SerializedName("type") override val type: String? = null,
    @Expose @SerializedName("id") val id: Long? = null,
    @Expose @SerializedName("comparison_hash") val comparisonHash: String? = null,
    @Expose @SerializedName("res_payment_info") val resPaymentInfo: DinePaymentHeaderResPaymentInfo? = null,
    @Expose @SerializedName("res_bill_info") val resBillInfo: DinePaymentHeaderResBillInfoItem? = null,
    @Expose @SerializedName("banner") val banner: DinePaymentHeaderBanner? = null,
    @Expose @SerializedName("payment_pending_user_info") val paymentPendingUserInfo: DinePaymentPaymentPendingUserInfo? = null,
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null
) : Serializable, DinePageSection
