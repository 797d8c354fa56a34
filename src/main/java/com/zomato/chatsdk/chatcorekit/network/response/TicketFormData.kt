/*
 * Describes a ticket form: an id read from the "id" key into formId, a header text, and a list of
 * BaseChatInputField entries.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Serializing this object only works if every BaseChatInputField stored in inputFields is
 * serializable too.
 */
data class TicketFormData(@SerializedName("id") @Expose val formId: String?,
                          @SerializedName("header_text") @Expose val headerText: TextData?,
                          @SerializedName("input_fields") @Expose val inputFields: List<BaseChatInputField>?): Serializable
