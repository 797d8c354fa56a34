/*
 * Describes one styled block with a title, an optional subtitle, a background colour and a border
 * colour, read by Gson from the keys title, subtitle1, bg_color and border_color, and left null
 * when a key is absent.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.text.TextData

import java.io.Serializable

/**
 * Java serialization writes every property, so the TextData and ColorData values it holds must be
 * serializable too, or writing throws NotSerializableException.
 */
data class BlockElementData(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null
) : Serializable, BgColorHolder, TitleDataProvider, SubtitleDataProvider {

    override fun toString(): String {
        return "BlockElementData(titleData=$titleData, bgColor=$bgColor, borderColor=$borderColor, subtitleData=$subtitleData)"
    }
}
