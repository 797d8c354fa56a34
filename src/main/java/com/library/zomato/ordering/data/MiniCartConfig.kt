/*
 * Describes a mini cart as header text, a right-side button, a placeholder image and
 * checkout-button settings, each parsed from the key named in its annotation.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin emits a no-argument constructor, so Gson keeps these
 * nulls for absent keys.
 */
data class MiniCartConfig(
    @SerializedName("header")
    @Expose
    val headerData: TextData? = null,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,
    @SerializedName("placeholder_image")
    @Expose
    val placeholderImage: ImageData? = null,
    @SerializedName("checkout_button_config")
    @Expose
    val checkoutButtonConfig: CheckoutButtonConfig? = null
) : Serializable {
    override fun toString(): String {
        return "MiniCartConfig(headerData=$headerData, rightButton=$rightButton, placeholderImage=$placeholderImage, checkoutButtonConfig=$checkoutButtonConfig)"
    }
}
