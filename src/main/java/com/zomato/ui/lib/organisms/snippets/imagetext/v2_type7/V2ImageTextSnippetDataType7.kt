package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.TagDataProvider
import com.zomato.ui.atomiclib.data.interfaces.TitleDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/** Data for the type 7 V2 image text snippet. */
data class V2ImageTextSnippetDataType7(
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("icon")
    override val iconData: IconData? = null,
    @Expose
    @SerializedName("tag")
    override val tagData: TagData? = null,
    @Expose
    @SerializedName("badge")
    val badge: BadgeData? = null,
    @Expose
    @SerializedName("click_action")
    override val actionItemData: ActionItemData? = null,
    @Expose
    @SerializedName("bg_circle")
    val bgCircle: Boolean = false,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
) : BaseSnippetData(), HasRightIcon, TitleDataProvider, TagDataProvider, UniversalRvData,
    DecorationMarker, SpanLayoutHolder
