/*
 * Gson-mapped, Serializable search bar settings: placeholder text and a right-side button, both
 * nullable.
 */
package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

data class PromoSearchBarData(
    @SerializedName("placeholder") @Expose val placeholder: String? = null,
    @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
) : Serializable
