/*
 * Holds a promise-time card that Gson reads by the serialized names. Two colours arrive:
 * backgroundColor from "background_color" and bgColor from "bg_color". Only bgColor is the
 * BgColorAware one and can be reassigned. titleData and subtitleData are vars, so they can be
 * replaced after parsing while the other content stays fixed. marginTopPx and
 * shouldPaddingBeApplied have no JSON key given and take whatever the constructor is passed.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Promise-time card: left image, title, subtitle and a second subtitle line with a left tag and a
 * right icon, plus an optional right animation.
 */
data class ImageTextSnippetDataTypePromiseTime(
    @SerializedName("left_image") @Expose val leftImageData: ImageData? = null,
    @SerializedName("right_image") @Expose val rightImageData: ImageData? = null,
    @SerializedName("title") @Expose var titleData: TextData? = null,
    @SerializedName("subtitle") @Expose var subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle2_left_tag") @Expose val subtitle2LeftTagData: TagData? = null,
    @SerializedName("subtitle2_right_icon") @Expose val subtitle2RightIcon: IconData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("background_color") @Expose val backgroundColor: ColorData? = null,
    @SerializedName("bg_color") @Expose override var bgColor: ColorData? = null,
    @SerializedName("elevation") @Expose val elevation: Int? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("show_bottom_shadow") @Expose val showBottomShadow: Boolean? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    val marginTopPx: Int? = null,
    val shouldPaddingBeApplied: Boolean? = null
) : BaseTrackingData(), UniversalRvData, BgColorAware {
    /**
     * This flag is declared in the class body, so the data class leaves it out of equals,
     * hashCode, copy and toString. A copy() always starts with false, and the flag must be set
     * again on the copy.
     */
    var shouldRemoveStateListAnimator: Boolean = false
}
