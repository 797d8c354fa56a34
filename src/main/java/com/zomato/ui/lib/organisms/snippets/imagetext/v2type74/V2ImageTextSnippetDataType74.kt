/*
 * Describes a snippet's content as Gson-mapped data. An outer record can carry an upper section, a
 * lower section and an overlay section, and the overlay can hold its own lower section of the same
 * type. Each JSON key is bound by @SerializedName, and all three nested section types implement
 * Serializable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type74

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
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

data class V2ImageTextSnippetDataType74(
    @Expose @SerializedName("id") override val id: String? = null,
    @Expose @SerializedName("is_scratchable") val isScratchable: Boolean? = null,
    @Expose @SerializedName("top_container") val topContainer: TopContainerData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
    @Expose @SerializedName("overlay_container") var overlayContainer: OverlayContainerData? = null,
    @Expose @SerializedName("click_action") override val clickAction: ActionItemData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose @SerializedName("secondary_click_actions") override val secondaryClickActions: List<ActionItemData>? = null,
    var shouldShowBottomContainer: Boolean = false
) : InteractiveBaseSnippetData(), UniversalRvData, DecorationMarker, SpanLayoutHolder, Identifiable {

    /**
     * Both the outer record and the overlay use this type. bgColor is the only property here with
     * no default value, so every constructor call must pass it, even as null. It is declared as a
     * var, so it can be reassigned after construction.
     */
    data class BottomContainerData(
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
        @Expose @SerializedName("bg_color") override var bgColor: ColorData?
    ) : Selectable, Serializable, BgColorAware

    /**
     * images defaults to null, not an empty list, so readers must handle both a missing list and
     * an empty one.
     */
    data class TopContainerData(
        @Expose @SerializedName("images") override val images: List<ImageData>? = null,
        @Expose @SerializedName("title") override val titleData: TextData? = null,
        @Expose @SerializedName("subtitle") override val subtitleData: TextData? = null,
        @Expose @SerializedName("subtitle2") override val subtitle2Data: TextData? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("top_start_image") val topStartImage: ImageData? = null,
        @Expose @SerializedName("tag") val tagData: TagData? = null
    ) : Selectable, ImageListProvider, Serializable

    /**
     * showShimmer is a nullable Boolean, so a missing key gives null, which is not the same as an
     * explicit false.
     */
    data class OverlayContainerData(
        @Expose @SerializedName("image") override val imageData: ImageData? = null,
        @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null,
        @Expose @SerializedName("show_shimmer") val showShimmer: Boolean? = null
    ) : Serializable, HasRightIcon
}
