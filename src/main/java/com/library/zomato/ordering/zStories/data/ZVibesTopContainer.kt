/*
 * Describes a top container read from JSON by Gson: an image, a right-side icon button and a
 * gradient, each optional.
 */
package com.library.zomato.ordering.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Implementing ActionData lets this object go wherever an ActionData is expected. All three fields
 * are null when absent.
 */
data class ZVibesTopContainer(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("right_icon_button") val rightIcon: IconData? = null,
    @Expose @SerializedName("gradient") val gradient: GradientColorData? = null
) : ActionData, Serializable
