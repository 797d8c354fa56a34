/*
 * Gson model for an image and text snippet. Each JSON key maps through @SerializedName and @Expose
 * onto a nullable field that defaults to null, so a missing key leaves that field null. The base
 * classes and interfaces let shared list, decoration, title and subtitle code handle it like any
 * other snippet row.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type51

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker

/**
 * titleData, subtitleData and imageData are overrides that satisfy the implemented interfaces. As
 * a data class, equals and hashCode include dummyData, so a nested item is compared field by field
 * as well.
 */
data class V2ImageTextSnippetDataType51(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("prefix_icon")
    @Expose
    val prefixIcon: IconData? = null,
    @SerializedName("tags")
    @Expose
    val tags: List<TagData>? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    var dummyData: V2ImageTextSnippetDataType51? = null
) : BaseSnippetData(), BgColorHolder, HasRightIcon, UniversalRvData, DecorationMarker, TitleDataProvider, SubtitleDataProvider
