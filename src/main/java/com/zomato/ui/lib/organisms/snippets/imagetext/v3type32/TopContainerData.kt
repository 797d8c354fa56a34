/*
 * Maps a snippet's upper section from JSON: the image, title and gradient keys fill nullable
 * fields, which stay null when a key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key title is stored in stickyTitleData.
 */
data class TopContainerData(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val stickyTitleData: TextData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null
) : Serializable
