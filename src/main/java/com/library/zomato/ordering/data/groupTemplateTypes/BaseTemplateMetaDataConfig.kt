/*
 * Holds display data for one item of a template: an image for the selected state, one for the
 * unselected state, and a subtitle. Gson parses all three from JSON, and each may be null.
 */
package com.library.zomato.ordering.data.groupTemplateTypes

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class BaseTemplateMetaDataConfig(

    @Expose
    @SerializedName("selected_image")
    val selectedImage: ImageData?,

    @Expose
    @SerializedName("unselected_image")
    val unselectedImage: ImageData?,

    @Expose
    @SerializedName("subtitle1")
    val subtitle1: TextData?,

): Serializable
