/*
 * Gson model for a banner section of a dine page. It holds pre-title and title text, a gradient,
 * border and separator colours, an image and a button. Each value is read from its own JSON key
 * and is nullable, so a key missing from the payload leaves its field null.
 */
package com.library.zomato.ordering.dine.commons

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The JSON key pre_title fills title, and the key title fills subtitle. The fields type and id
 * override members of DinePageSection and Identifiable, so both are read straight from the
 * payload.
 */
data class DineGradientBannerSection(
    @Expose
    @SerializedName("type")
    override val type: String? = null,
    @Expose
    @SerializedName("pre_title")
    val title: TextData? = null,
    @Expose
    @SerializedName("title")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("separator_color")
    val separatorColor: ColorData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("button")
    val buttonData: ButtonData? = null,
    @Expose
    @SerializedName("id")
    override val id: String? = null
) : Serializable, Identifiable, DinePageSection
