/*
 * Holds the data for a card's top strip: title text, background colour and a transparency value.
 * Gson reads these from the "title", "bg_color" and "transparency" keys. bgColor is the only field
 * that can be changed afterwards.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class TopContainer(
    @Expose @SerializedName("title") val titleData: TextData?,
    @Expose @SerializedName("bg_color") var bgColor: ColorData?,
    @Expose @SerializedName("transparency") val transparency: Float?
) : Serializable
