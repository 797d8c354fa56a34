/*
 * Holds one progress display's values: an integer progress, a colour list, a background colour, an
 * image and a title, each mapped by Gson from its JSON key.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Every field defaults to null, so the progress value itself may be absent.
 */
data class ProgressData(
        @Expose
        @SerializedName("progress")
        val progress: Int? = null,
        @Expose
        @SerializedName("progress_colors")
        val progressColors: List<ColorData>? = null,
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("image")
        val image: ImageData? = null,
        @Expose
        @SerializedName("title")
        val title: TextData? = null
) : Serializable
