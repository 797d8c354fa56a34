/*
 * One side of a pill: a nullable title and image, with only the title reassignable after
 * construction.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class PillData(
    @Expose
    @SerializedName("title")
    var titleData: TextData?,
    @Expose
    @SerializedName("image")
    val imageData: ImageData?
) : Serializable
