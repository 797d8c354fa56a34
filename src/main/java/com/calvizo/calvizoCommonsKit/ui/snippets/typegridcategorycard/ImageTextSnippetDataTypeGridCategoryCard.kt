/*
 * Describes one grid category card: an optional tag, image and subtitle, a required title, a main
 * click action with optional secondary ones, and span-layout and background-colour settings. Gson
 * fills the fields marked with SerializedName and Expose from the matching JSON keys.
 * spanLayoutConfig and bgColor carry neither annotation and are declared var, so code can set them
 * after construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typegridcategorycard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

/**
 * Only titleData is non-nullable, and secondaryClickActions is the only parameter with a default,
 * so Kotlin callers must pass every other value, null included.
 */
data class ImageTextSnippetDataTypeGridCategoryCard(
    @SerializedName("tag")
    @Expose
    val tagData: TagData?,
    @SerializedName("image")
    @Expose
    val imageData: ImageData?,
    @SerializedName("title")
    @Expose
    val titleData: TextData,
    @SerializedName("subtitle")
    @Expose
    val subtitleData: TextData?,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData?,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig?,
    override var bgColor: ColorData?
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, BgColorAware, SpanLayoutHolder
