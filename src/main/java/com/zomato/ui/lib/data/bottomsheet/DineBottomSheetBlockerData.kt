package com.zomato.ui.lib.data.bottomsheet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Gson model of the dine blocker bottom sheet: image, title, subtitle, a row of users, a disclaimer
 * box and one button. Every field is optional.
 */
data class DineBottomSheetBlockerData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("users") @Expose val users: List<DineUserItem>? = null,
    @SerializedName("disclaimer") @Expose val disclaimer: Disclaimer? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null
) : Serializable {

    data class Disclaimer(
        @SerializedName("title") @Expose val title: TextData? = null,
        @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
        @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
        @SerializedName("border_color") @Expose val borderColor: ColorData? = null
    ) : Serializable
}
