/*
 * Holds the contact, address and message ids plus the message text, with Gson names matching the
 * submitGift form fields.
 */
package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GiftingContextualParamsData(
        @Expose @SerializedName("contact_id")
        val contactId: String? = null,
        @Expose @SerializedName("address_id")
        val addressId: String? = null,
        @Expose @SerializedName("message_id")
        val messageId: String? = null,
        @Expose @SerializedName("message_text")
        val messageText: String? = null,
        @Expose @SerializedName("has_address_changed")
        var hasAddressChanged: Boolean? = null
) : Serializable
