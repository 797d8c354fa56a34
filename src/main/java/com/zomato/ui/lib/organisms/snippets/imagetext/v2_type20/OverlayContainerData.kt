/*
 * Gson-mapped model for the overlay on a type-20 snippet: an image and a title, read from the JSON
 * keys "image" and "title", plus a background color and a corner radius. Every field is optional
 * and defaults to null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightButton
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class OverlayContainerData(
    @Expose @SerializedName("image") override val imageData: ImageData? = null,
    @Expose @SerializedName("title") override val titleData: TextData? = null,
    @Expose @SerializedName("bg_color") val bgData: ColorData? = null,
    @Expose @SerializedName("corner_radius") val cornerRadius: Float? = null
) : Serializable, HasRightIcon, HasRightButton
