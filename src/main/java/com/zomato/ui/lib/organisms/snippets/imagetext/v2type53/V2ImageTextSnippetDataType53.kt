/*
 * Gson model of a v2 image-text type 53 card: texts, a button, images, colours, gradients, left
 * and right timers, a tilted background colour and a background animation, listed as a recycler
 * row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type53

import com.zomato.ui.atomiclib.data.image.AnimationData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.TimerData

/**
 * snippetBgColor lacks SerializedName and Expose, so the bg_color key fills bgColor, not it. The
 * two gradients are kept apart: gradient fills gradientColorData and subtitle1_gradient_color
 * fills subtitle1GradientColorData. leftTimer and rightTimer are independent, and either may be
 * absent. shouldCenterRightImage and cornerRadius are nullable, so an absent key stays null rather
 * than false or 0; every other field defaults to null as well.
 */
data class V2ImageTextSnippetDataType53(
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("button") @Expose val buttonData: ButtonData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("gradient") @Expose val gradientColorData: GradientColorData? = null,
    @SerializedName("left_timer") @Expose val leftTimer: TimerData? = null,
    @SerializedName("right_timer") @Expose val rightTimer: TimerData? = null,
    @SerializedName("subtitle1_gradient_color") @Expose val subtitle1GradientColorData: GradientColorData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("tilted_bg_color") @Expose val tiltedBgColor: ColorData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("should_center_right_image") @Expose val shouldCenterRightImage: Boolean? = null,
    val snippetBgColor: ColorData? = null,
    @SerializedName("bg_animation") @Expose val bgAnimation: AnimationData? = null
) : BaseSnippetData(), UniversalRvData
