/*
 * Gson-bound title and button, both nullable; Serializable so it can be written with Java
 * serialization.
 */
package com.library.zomato.ordering.dine.checkoutCart.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class DineCheckoutCartPlacingOrderData(
        @SerializedName("title")
        @Expose
        val title: TextData? = null,

        @SerializedName("button")
        @Expose
        val button: ButtonData? = null
) : Serializable
