/*
 * Holds a tag's optional title, subtitle, background colour and border colour, read by Gson from
 * title, subtitle, bg_color and border_color, each defaulting to null. It can appear in universal
 * RecyclerView lists and be passed as Serializable.
 */
package com.zomato.ui.lib.molecules

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

data class TextImageTagData(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null,

    @SerializedName("bg_color")
    @Expose
    val tagColorData: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null
) : UniversalRvData, Serializable
