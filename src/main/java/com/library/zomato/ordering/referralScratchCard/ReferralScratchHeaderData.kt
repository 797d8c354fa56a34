/*
 * Holds the header of a referral scratch-card screen as Gson reads it: title, subtitle, bottom
 * button, background image and colour, text colour and right-side icons, each under the JSON key
 * in its annotation. Every field is nullable and defaults to null, so missing keys simply stay
 * null. The background colour is the only var, so it can be reassigned after parsing.
 */
package com.library.zomato.ordering.referralScratchCard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

data class ReferralScratchHeaderData(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("bg_image")
    @Expose
    val bgImage: ImageData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("text_color")
    @Expose
    val textColor: ColorData? = null,

    @SerializedName("right_icons")
    @Expose
    val rightIcons: List<IconData>? = null
) : Serializable, BgColorAware, BgColorHolder
