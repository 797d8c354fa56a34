/*
 * Configures an expandable element: an id, a background colour, title text and a
 * CategorySmallImageConfig for its images, each nullable and read from JSON.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key title fills the titleData property.
 */
data class ExpandConfig(
    @Expose
    @SerializedName("id")
    val id: String? = null,
    @Expose
    @SerializedName("bg_color")
    val bgColor: ColorData? = null,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("images_config")
    val imagesConfig: CategorySmallImageConfig? = null): Serializable
