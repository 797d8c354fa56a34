/*
 * Pairs the two images a language option can show in its bottom sheet, one for the selected state
 * and one for the unselected state.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData

import java.io.Serializable

data class LanguageBottomSheetImage(
    @SerializedName("selected")
    @Expose
    val selectedImage: ImageData? = null,

    @SerializedName("not_selected")
    @Expose
    val notSelectedImage: ImageData? = null
) : Serializable
