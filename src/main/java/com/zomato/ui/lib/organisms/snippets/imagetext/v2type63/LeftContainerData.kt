/*
 * Holds the optional background and overlay images of a snippet's left container, read by Gson
 * from the bg_image and overlay_image keys.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type63

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class LeftContainerData(
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("overlay_image") @Expose val overlayImageData: ImageData? = null
) : Serializable
