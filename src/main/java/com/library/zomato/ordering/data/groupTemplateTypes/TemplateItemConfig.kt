/*
 * Describes one template item: an id, selected and unselected images, and four optional subtitles,
 * all read by Gson.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class TemplateItemConfig(
    @Expose @SerializedName("id") val templateItemId: String?,
    @Expose @SerializedName("selected_image") val selectedImage: ImageData?,
    @Expose @SerializedName("unselected_image") val unselectedImage: ImageData?,
    @Expose @SerializedName("subtitle1") val subtitle1: TextData?,
    @Expose @SerializedName("subtitle2") val subtitle2: TextData?,
    @Expose @SerializedName("subtitle3") val subtitle3: TextData?,
    @Expose @SerializedName("subtitle4") val subtitle4: TextData?
) : Serializable
