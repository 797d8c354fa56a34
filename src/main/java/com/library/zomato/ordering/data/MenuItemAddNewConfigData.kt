/*
 * Pairs a raw type string with button data; Gson fills both and leaves each null when its JSON key
 * is missing.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class MenuItemAddNewConfigData(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: ButtonData? = null

): Serializable
