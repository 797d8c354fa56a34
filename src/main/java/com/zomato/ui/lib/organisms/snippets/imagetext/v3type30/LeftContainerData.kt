/*
 * Gson-mapped, Serializable model of a left container: a main image, a background image and
 * colour, a top-left image and a nested BottomContainerData. Each comes from its snake_case JSON
 * key and defaults to null, so every part is optional.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type30

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class LeftContainerData(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImageData: ImageData? = null,
    @Expose @SerializedName("bg_color") val bgColorData: ColorData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImageData: ImageData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null
) : Serializable
