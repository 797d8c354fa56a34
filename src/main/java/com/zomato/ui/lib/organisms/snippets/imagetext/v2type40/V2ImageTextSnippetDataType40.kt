/*
 * Holds the parsed data for a scratchable image-and-text card. Gson fills each @Expose field from
 * the JSON key named in its SerializedName. The card has a top container, a bottom container and
 * an optional overlay container, and the overlay carries a bottom container of its own. The outer
 * class plugs into the recycler-view interfaces, while the nested containers are Serializable data
 * classes. Only a few fields are var: overlayContainer, spanLayoutConfig,
 * shouldShowBottomContainer and the bottom container's bgColor, so these can change after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import com.google.gson.annotations.Expose
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BgColorAware
import com.zomato.ui.atomiclib.data.interfaces.HasRightIcon
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.Selectable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutHolder
import com.zomato.ui.lib.data.interfaces.ImageListProvider
import java.io.Serializable

open class V2ImageTextSnippetDataType40(
    @Expose
    @com.google.gson.annotations.SerializedName("id")
    override val id: String? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("is_scratchable")
    val isScratchable: Boolean? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("top_container")
    val topContainer: TopContainerData? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("bottom_container")
    val bottomContainer: BottomContainerData? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("overlay_container")
    var overlayContainer: OverlayContainerData? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("bg_gradient")
    val bgGradient: GradientColorData? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @com.google.gson.annotations.SerializedName("bg_color")
    val bgColor: ColorData? = null,
    var shouldShowBottomContainer: Boolean = false
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, SpanLayoutHolder, Identifiable {

    /**
     * Reads the JSON keys "title", "subtitle" and "subtitle2" into titleData, subtitleData and
     * subtitle2Data, which override members of Selectable and ImageListProvider. Java
     * serialization of an instance succeeds only if every non-null field value is itself
     * Serializable.
     */
    data class TopContainerData(
        @Expose
        @com.google.gson.annotations.SerializedName("images")
        override val images: List<ImageData>? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("subtitle2")
        override val subtitle2Data: TextData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("bottom_separator")
        val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("top_start_image")
        val topStartImage: ImageData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("tag")
        val tagData: TagData? = null
    ) : Selectable, ImageListProvider, Serializable

    /**
     * The nested bottomContainer has the same type as the outer card's bottomContainer, so one
     * JSON shape serves both places. showShimmer is nullable, so callers must treat a missing key
     * (null) apart from false.
     */
    data class OverlayContainerData(
        @Expose
        @com.google.gson.annotations.SerializedName("image")
        override val imageData: ImageData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("bottom_container")
        val bottomContainer: BottomContainerData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("show_shimmer")
        val showShimmer: Boolean? = null
    ) : Serializable, HasRightIcon

    /**
     * bgColor is a var override from BgColorAware, so it can be replaced after parsing. alignment
     * stays a raw string and is not checked here. The click action is read from the key
     * "click_action" into bottomContainerClickAction, which is separate from the outer card's
     * clickAction.
     */
    data class BottomContainerData(
        @Expose
        @com.google.gson.annotations.SerializedName("title")
        override val titleData: TextData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("subtitle")
        override val subtitleData: TextData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("subtitle2")
        override val subtitle2Data: TextData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("bg_color")
        override var bgColor: ColorData? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("alignment")
        val alignment: String? = null,
        @Expose
        @com.google.gson.annotations.SerializedName("click_action")
        val bottomContainerClickAction: ActionItemData? = null,
    ) : Selectable, Serializable, BgColorAware
}
