/*
 * Gift information read from keys such as sender_name and page_url; enabled is a nullable Boolean,
 * so null must be handled apart from false.
 */
package com.daldelia.quickdelivery.ui.screens.cart.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftDetails(
    @Expose @SerializedName("sender_name") val senderName: String?,
    @Expose @SerializedName("message") val message: String?,
    @Expose @SerializedName("recipient_mobile_number") val recipientMobileNumber: String?,
    @Expose @SerializedName("enabled") val enabled: Boolean?,
    @Expose @SerializedName("page_url") val pageUrl: String?
) : Serializable
