/*
 * Serializable Gson model for an error state built from an image, title, button and icon. Every
 * property defaults to null, so the no-argument constructor yields an instance with nothing set,
 * and absent JSON keys stay null.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class EditionDashboardErrorModel(
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("button") val button: ButtonData? = null,
    @Expose @SerializedName("icon") val icon: IconData? = null
) : Serializable
