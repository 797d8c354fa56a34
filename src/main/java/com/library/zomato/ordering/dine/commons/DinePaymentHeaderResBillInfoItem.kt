/*
 * Holds one bill-info entry of the payment header, with a title and subtitle read from JSON.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * bottomSeparator keeps the raw JSON number and is null when the key is absent.
 */
data class DinePaymentHeaderResBillInfoItem(
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("bottom_separator") val bottomSeparator: Int? = null
) : Serializable
