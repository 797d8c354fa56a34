/*
 * Describes a v2 type 4 restaurant card as it arrives over the network. Every constructor
 * parameter has a default, so Kotlin also generates a no-argument constructor for Gson to use, and
 * a key missing from the JSON leaves its property at the default. Each property maps to the JSON
 * key in its @SerializedName.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import com.zomato.ui.lib.data.ZTrailingBlockData
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type18.ProgressiveImageData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData

/**
 * Most properties are read-only, but titleLayoutConfigData and slideOutBlocks are vars and can be
 * changed after parsing. slideOutBlocks defaults to false rather than null, so a card without that
 * key reads as false.
 */
data class V2RestaurantCardDataType4(
    @SerializedName("header_data") @Expose val headerData: TextData? = null,
    @SerializedName("right_text") @Expose val rightTextData: TextData? = null,
    @SerializedName("right_image_text") @Expose val rightImageText: TextData? = null,
    @SerializedName("snippet_button") @Expose val snippetButtonData: ButtonData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null,
    @SerializedName("progressive_image") @Expose val progressiveImageData: ProgressiveImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("right_block") @Expose val rightBlock: BlockContainerData? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title_layout_config") @Expose var titleLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("trailing_blocks") @Expose val trailingBlocks: List<ZTrailingBlockData>? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("slide_out_blocks") @Expose var slideOutBlocks: Boolean = false
) : BaseSnippetData(), UniversalRvData
