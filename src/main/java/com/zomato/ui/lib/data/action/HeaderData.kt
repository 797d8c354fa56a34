/*
 * Header model filled by Gson from title, subtitle, right_buttons and bg_color; title and subtitle
 * must be passed when built in code, while buttonList and bgColor default to null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class HeaderData(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("right_buttons")
    @Expose
    val buttonList: ArrayList<ButtonData>? = null,
    @SerializedName("bg_color")
    @Expose
    val bgColor: ColorData? = null
) : Serializable
