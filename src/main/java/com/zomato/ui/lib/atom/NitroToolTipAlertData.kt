package com.zomato.ui.lib.atom

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class NitroToolTipAlertData(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("should_show_dismiss_icon") @Expose val shouldShowDismissIcon: Boolean? = null,
    @SerializedName("tooltip_position") @Expose val tooltipPosition: String? = null,
    /** Border width in dp; the renderers draw the border in the background colour. */
    @SerializedName("stroke_width") @Expose val strokeWidth: Int? = null,
    @SerializedName("should_show_animation") @Expose val shouldShowAnimation: Boolean? = null,
    @SerializedName("animation_repeat_count") @Expose val animationRepeatCount: Int? = null,
    @SerializedName("shimmer_color") @Expose val shimmerColor: GradientColorData? = null,
    /** Client state: how many shimmer runs were already shown, so a rebind does not replay it. */
    var animationCurrentCount: Int? = null
) : UniversalRvData
