/*
 * Describes the popup nested in a checkout bill item: an image, a title, a list of rows and one
 * button, all read by Gson from the named JSON keys.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An absent "items" key leaves popupItems null, not an empty list.
 */
data class DineCheckoutCartPopupData(
    @Expose @SerializedName("image") val popupImageData: ImageData? = null,
    @Expose @SerializedName("title") val popupTitleData: TextData? = null,
    @Expose @SerializedName("items") val popupItems: List<DineCheckoutCartPopupItemData>? = null,
    @Expose @SerializedName("button") val popupButtonData: ButtonData? = null
) : Serializable
