/*
 * Small Gson model pairing an image with a title, used as one entry of a header's bottom items.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Both fields override interface properties and default to null. Serializable lets instances pass
 * through Java serialization.
 */
data class ImageTextData(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null
) : HasRightIcon, HasRightButton, Serializable
