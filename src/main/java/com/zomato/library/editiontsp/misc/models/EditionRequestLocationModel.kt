/*
 * Holds a title TextData and an ImageData read from the JSON keys title and image; either may be
 * null, and the class is Serializable.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class EditionRequestLocationModel(

    @Expose
    @SerializedName("title")
    val titleData: TextData?,

    @Expose
    @SerializedName("image")
    val imageData: ImageData?
) : Serializable
