package com.zomato.ui.lib.organisms.snippets.inputtext.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The "sticky_container" of a type-4 input's middle container: the sticky tag's title, its image
 * (or Lottie animation) and the box's background gradient.
 */
class MiddleStickyContainerData(
    @Expose @SerializedName("title") val stickyTitle: TextData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("gradient") val gradientColorData: GradientColorData? = null
) : Serializable
