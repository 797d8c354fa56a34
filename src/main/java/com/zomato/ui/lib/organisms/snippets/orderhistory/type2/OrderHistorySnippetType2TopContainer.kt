/*
 * Describes the top block of an order history snippet as a data class filled by Gson. Each JSON
 * key named in a SerializedName annotation maps onto one nullable property. The overriding
 * properties expose the same values through the interactive snippet base class and the title,
 * subtitle, background colour and right icon interfaces, so shared snippet code can read them
 * without knowing this type.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator

/**
 * Every property defaults to null, so a payload that omits a key leaves that property null, and
 * readers must null-check each one. Several JSON keys differ from their property names: subtitle1
 * fills subtitleData, which is the subtitle the interface exposes, while subtitle2 fills
 * subtitle2Data; image_tag_v2 fills imageTag2; and separator fills topContainerSeparator. As a
 * data class, its equality compares every property, including list contents.
 */
data class OrderHistorySnippetType2TopContainer(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("left_title")
    val leftTitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("secondary_image")
    val secondaryImageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("tag")
    val tag: TagData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitleData: TextData? = null,
    @Expose
    @SerializedName("image_tag")
    val imageTag: ImageData? = null,
    @Expose
    @SerializedName("image_tag_v2")
    val imageTag2: ImageData? = null,
    @Expose
    @SerializedName("right_button")
    val rightButton: ButtonData? = null,
    @Expose
    @SerializedName("bg_color")
    override val bgColor: ColorData? = null,
    @Expose
    @SerializedName("separator")
    val topContainerSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), HasRightIcon, BgColorHolder, TitleDataProvider, SubtitleDataProvider
