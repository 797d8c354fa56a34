package com.zomato.ui.lib.organisms.snippets.imagetext.v3type28

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * The strip at the bottom of a type 28 card: a title and a trailing icon on a rounded fill.
 */
data class V3Type28BottomContainer(
    @Expose @SerializedName("bg_color") val bgColor: ColorData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("suffix_icon") val suffixIcon: IconData? = null
) : Serializable
