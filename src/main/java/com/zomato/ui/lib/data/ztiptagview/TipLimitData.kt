/*
 * Pairs a tip limit amount with its error text, read from the JSON keys amount and error_text.
 */
package com.zomato.ui.lib.data.ztiptagview

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields default to null, so either key may be missing, and Serializable lets instances go
 * through Java serialization.
 */
data class TipLimitData(
    @SerializedName("amount")
    @Expose
    val amount: Int? = null,
    @SerializedName("error_text")
    @Expose
    val errorText: TextData? = null
): Serializable
