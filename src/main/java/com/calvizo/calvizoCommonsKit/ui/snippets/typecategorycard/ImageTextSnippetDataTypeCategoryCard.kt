/*
 * Holds one category card's content, parsed from JSON through Gson field names, plus view-side
 * state that the card view reads and rewrites. The card view uses isSelected to pick its styling
 * and indicatorVisibility to show the top bar. It starts an animation from animationType and then
 * resets that field to NONE, so a rebind does not replay it.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typecategorycard

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder

data class ImageTextSnippetDataTypeCategoryCard(
        @Expose
        @SerializedName("image")
        val imageData: ImageData?,
        @Expose
        @SerializedName("name")
        val nameData: TextData,
        @Expose
        @SerializedName("is_selected")
        val isSelected: Boolean?,
        @Expose
        @SerializedName("click_action")
        override val clickAction: ActionItemData?,
        @Expose
        @SerializedName("secondary_click_actions")
        override val secondaryClickActions: List<ActionItemData>? = null,
        @Expose
        @SerializedName("animation_type")
        var animationType: AnimationType? = AnimationType.NONE,
        var indicatorVisibility: Boolean? = null,
        override var spanLayoutConfig: SpanLayoutConfig?,
        override var bgColor: ColorData?,
        var categoryId: String) : InteractiveBaseSnippetData(), UniversalRvData,
    DecorationMarker, BgColorAware, SpanLayoutHolder
