/*
 * Snippet data deserialized by Gson, with a title, subtitle, image, button and background color.
 * Each field is filled from the JSON key named in its SerializedName annotation, so bottomButton
 * comes from "button". Each property also implements one of the shared data interfaces. Only
 * bgColor is a var, so it can be replaced after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type48

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

data class V2ImageTextSnippetDataType48(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,

    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    ) : BaseSnippetData(), BgColorHolder, HasRightIcon, UniversalRvData, DecorationMarker, BgColorAware, TitleDataProvider, SubtitleDataProvider {

    /**
     * Prints only the five constructor properties, so no state from BaseSnippetData appears in the
     * output.
     */
    override fun toString(): String {
        return "V2ImageTextSnippetDataType48(titleData=$titleData, subtitleData=$subtitleData, imageData=$imageData, bottomButton=$bottomButton, bgColor=$bgColor)"
    }

}
