package com.zomato.ui.atomiclib.data.togglebutton

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * Data of the "left_to_right_text_animation" container animation: the message that slides in and
 * the colour it is drawn with (ZStoryFragmentType4). JSON names follow the other animation data.
 */
data class ToggleTextAnimationData(
    @field:Expose
    @field:SerializedName("message")
    val message: TextData? = null,

    @field:Expose
    @field:SerializedName("color")
    val colorData: ColorData? = null
) : Serializable
