/*
 * Holds the Gson-parsed content of a map marker's info window: icons, title and subtitle texts, an
 * image, tags, a background colour and a click action. Every property defaults to null, so any
 * JSON key that is absent leaves that part unset.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.util.ArrayList

/**
 * The JSON key "subtitle1" fills subtitle. Only bgColor is a var, so a background colour can be
 * assigned after parsing. The tag list is a java.util.ArrayList rather than a Kotlin List.
 */
data class MarkerInfoWindowData(
    @Expose @SerializedName("left_icon") val leftIcon: IconData? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitle: TextData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("image") val image: ImageData? = null,
    @Expose @SerializedName("tags") val tagList: ArrayList<TagData>? = null,
    @Expose @SerializedName("right_icon") val rightIcon: IconData? = null
) : BgColorAware, BaseTrackingData()
