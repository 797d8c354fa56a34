/*
 * Checkout button data holding only the item placeholder, which stays null when the JSON omits it.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckoutButtonData(
    @Expose
    @SerializedName("item_placeholder")
    val itemPlaceholder: ItemPlaceholderData?,
) : Serializable
