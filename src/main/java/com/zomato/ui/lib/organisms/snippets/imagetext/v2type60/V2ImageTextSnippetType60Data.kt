/*
 * Models one type-60 image-text snippet as parsed by Gson from JSON. It covers text, two tags,
 * colors, a left image, a right button, click actions and a nested right container of type
 * SnippetType3RightContainerData. It inherits from InteractiveBaseSnippetData and implements
 * several capability interfaces, so shared UI code can read its fields through those interfaces
 * without knowing the concrete type.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type60

import com.zomato.ui.atomiclib.data.interfaces.SubtitleDataProvider

import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.BgColorHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.interfaces.LoadingAware

data class V2ImageTextSnippetType60Data(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? =  null,

    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,

    @SerializedName("tag1")
    @Expose
    val tagData: TagData? = null,

    @SerializedName("tag2")
    @Expose
    val tagData2: TagData? = null,

    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,

    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,

    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? =  null,

    @SerializedName("left_image")
    @Expose
    override val imageData: ImageData?  =  null,

    @SerializedName("right_container")
    @Expose
    val rightContainer: SnippetType3RightContainerData? = null,

    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,

    @SerializedName("should_hide_shadow")
    @Expose
    val shouldHideShadow: Boolean? = null,

    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData? = null,

    override var isLoading: Boolean? = null,

    override var id: String? = null

) : InteractiveBaseSnippetData(), UniversalRvData, BgColorHolder, DecorationMarker, HasRightIcon,
    BgColorAware, LoadingAware, Identifiable, TitleDataProvider, SubtitleDataProvider
