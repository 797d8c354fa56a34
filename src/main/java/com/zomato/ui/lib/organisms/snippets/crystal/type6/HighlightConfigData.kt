package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import java.io.Serializable

/** A highlight behind an icon: shown unless hidden, in its colour, pulsing when animated. */
data class HighlightConfigData(
    @SerializedName("should_hide") @Expose val shouldHide: Boolean? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean? = null,
    @SerializedName("anim_repeat_count") @Expose val animRepeatCount: Int? = null
) : Serializable
