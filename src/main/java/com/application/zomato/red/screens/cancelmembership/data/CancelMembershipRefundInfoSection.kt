/*
 * Describes the refund info item of the cancellation page: border and background colours plus a
 * head and a body, parsed by Gson.
 */
package com.application.zomato.red.screens.cancelmembership.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/**
 * Selected for type RED_MEMBERSHIP_REFUND_INFO_SECTION; any missing key leaves its field null.
 */
class CancelMembershipRefundInfoSection(
    @Expose @SerializedName("type") override val type: String?,
    @Expose @SerializedName("border_color") val borderColorData: ColorData?,
    @Expose @SerializedName("bg_color") val bgColor: ColorData?,
    @Expose @SerializedName("head") val head: CancelMembershipRefundInfoHead?,
    @Expose @SerializedName("body") val body: CancelMembershipRefundInfoBody?

) : CancelMembershipItem, Serializable
