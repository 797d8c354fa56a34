/*
 * Describes a section header that Gson builds from JSON: each field maps to the key in its
 * SerializedName, and any key missing from the payload leaves that field at its null default. The
 * whole header content comes from one payload, from title and subtitles through rating, icon,
 * image, button, pancake and tag, with tracking inherited from BaseTrackingData.
 */
package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.organisms.snippets.pancake.PancakeViewData

/**
 * Every property is nullable with a default, so the class can be built with no arguments and
 * consumers must null-check each part. The subtitle reads either "subtitle" or "subtitle1"; Gson
 * rejects a JSON object that carries both keys. The alignment arrives as a raw string with no
 * validation here. Only bgColor is a var, as BgColorAware requires, so it can be replaced after
 * parsing.
 */
data class SectionHeaderData(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName(value = "subtitle", alternate = ["subtitle1"])
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3: TextData? = null,
    @Expose
    @SerializedName("rating_snippet")
    val ratingData: RatingSnippetItemData? = null,
    @Expose
    @SerializedName("icon")
    val icon: IconData? = null,
    @Expose
    @SerializedName("right_image")
    val rightImage: ImageData? = null,
    @Expose
    @SerializedName("bottom_button")
    val bottomButton: ButtonData? = null,
    @Expose
    @SerializedName("alignment")
    val alignment: String? = null,
    @Expose
    @SerializedName("pancake")
    val pancakeViewData: PancakeViewData? = null,
    @Expose
    @SerializedName("tag")
    val tagData: TagData? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null
) : BaseTrackingData(), BgColorAware
