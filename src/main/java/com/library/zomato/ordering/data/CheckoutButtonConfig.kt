/*
 * Holds server-driven checkout button settings that Gson reads by the SerializedName keys.
 * Serializable lets the whole object be passed along, and toString prints every property in
 * declaration order.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class CheckoutButtonConfig(
    @Expose @SerializedName("show_total_price") val showTotalPrice: Boolean? = true,
    @Expose @SerializedName("add_lottie") val addItemImage: ImageData? = null,
    @Expose @SerializedName("remove_lottie") val removeItemImage: ImageData? = null,
    @Expose @SerializedName("arrow_icon") val arrowIcon: IconData? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null
) : Serializable {
    override fun toString(): String {
        val sb = StringBuilder("CheckoutButtonConfig(showTotalPrice=")
        sb.append(showTotalPrice)
        sb.append(", addItemImage=")
        sb.append(addItemImage)
        sb.append(", removeItemImage=")
        sb.append(removeItemImage)
        sb.append(", arrowIcon=")
        sb.append(arrowIcon)
        sb.append(", rightButton=")
        sb.append(rightButton)
        sb.append(")")
        return sb.toString()
    }
}
