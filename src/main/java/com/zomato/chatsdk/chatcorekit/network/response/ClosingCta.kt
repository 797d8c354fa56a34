/*
 * Gson model of a closing call-to-action with a title, a primary and a secondary ActionButton.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * type and alignment stay raw strings, so any server value or null reaches the caller unchecked.
 */
data class ClosingCta(
    @Expose @SerializedName("type") val type: String?,
    @Expose @SerializedName("title") val title: TextData?,
    @Expose @SerializedName("primaryButton") val primaryButton: ActionButton?,
    @Expose @SerializedName("secondaryButton") val secondaryButton: ActionButton?,
    @Expose @SerializedName("alignment") val alignment: String?,
) : Serializable
