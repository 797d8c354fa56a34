/*
 * Gson-mapped model for a type-4 plan widget snippet, holding header texts and images, a list of
 * accordion items, a bottom container, separators around the items, a background colour and a
 * click action. Every field is nullable with a null default, so a key missing from the JSON leaves
 * its field null instead of failing the parse. As a BaseSnippetData and UniversalRvData it can sit
 * in a universal recycler list, and PlanWidgetViewHolder reads it at tap time through its
 * snippetData field.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.organisms.snippets.accordion.type8.AccordionSnippetDataType8

/**
 * bgColor is a var overriding BgColorAware, and shouldShowShimmer is also a var, so both can be
 * changed after parsing while the other fields stay fixed.
 */
data class PlanWidgetSnippetDataType4(
    @Expose
    @SerializedName("title")
    val title: TextData? = null,
    @Expose
    @SerializedName("suffix_title_image")
    val suffixTitleImage: ImageData? = null,
    @Expose
    @SerializedName("subtitle")
    val subtitle: TextData? = null,
    @Expose
    @SerializedName("bg_image")
    val bgImage: ImageData? = null,
    @Expose
    @SerializedName("right_title")
    val rightTitle: TextData? = null,
    @Expose
    @SerializedName("items")
    val items: List<AccordionSnippetDataType8>? = null,
    @Expose
    @SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,
    @Expose
    @SerializedName("top_separator")
    val topSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bottom_separator")
    val bottomSeparator: SnippetConfigSeparator? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("click_action")
    val actionItemData:ActionItemData? = null,
    @Expose
    @SerializedName("should_show_shimmer")
    var shouldShowShimmer: Boolean? = null
): BaseSnippetData(), UniversalRvData, BgColorAware, DecorationMarker
