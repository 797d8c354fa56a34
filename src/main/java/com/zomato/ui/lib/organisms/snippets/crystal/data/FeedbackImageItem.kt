/*
 * Pairs the image for the selected state of a feedback item with the image for its unselected
 * state, both parsed by Gson.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class FeedbackImageItem(
    @SerializedName("selected_image")
    @Expose
    val selectedData: ImageData? = null,

    @SerializedName("unselected_image")
    @Expose
    val unSelectedData: ImageData? = null
    ): Serializable
