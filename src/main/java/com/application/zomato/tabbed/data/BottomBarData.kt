/*
 * Holds an optional trailing image that Gson reads from the JSON key trailing_image, and is
 * Serializable.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class BottomBarData(
    @Expose
    @SerializedName("trailing_image")
    val trailingImage: ImageData? = null
): Serializable
