/*
 * Holds the optional left icon, left image, button and title of a bottom item, mapped by Gson from
 * the JSON keys left_icon, left_image, button and title.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class BottomItemData(
    @field:SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @field:SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @field:SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @field:SerializedName("title") @Expose val title: TextData? = null
) : Serializable
