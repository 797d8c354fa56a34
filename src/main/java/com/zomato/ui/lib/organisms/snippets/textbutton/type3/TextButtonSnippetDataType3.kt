/*
 * Describes one text-and-button list item that Gson fills from the JSON keys title, subtitle,
 * button, image, bg_color and click_action. TextButtonType3View reads the title, subtitle, button
 * and click action, and the remaining fields are exposed through the implemented interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.textbutton.type3

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.ClickActionProvider
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Every parameter defaults to null, so Kotlin also generates a no-argument constructor and any key
 * missing from the JSON stays null. imageData and bgColor are var and can be reassigned after
 * parsing; the other fields are fixed.
 */
data class TextButtonSnippetDataType3(
    @SerializedName("title")
    @Expose
    override val titleData: TextData?=null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData?=null,

    @SerializedName("button")
    @Expose
    val buttonData:ButtonData?=null,

    @SerializedName("image")
    @Expose
    override var imageData: ImageData?=null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData?=null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null

):BaseSnippetData(),UniversalRvData,BgColorHolder,ClickActionProvider, BgColorAware,HasRightIcon, TitleDataProvider, SubtitleDataProvider
