package com.zomato.ui.lib.organisms.snippets.imagetext.type13

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A large image card with title, subtitle and a tag, tappable as a whole.
 */
data class ImageTextSnippetDataType13(
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("tag") @Expose val tag: TagData? = null,
    @SerializedName("click_action") @Expose override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions") @Expose override val secondaryClickActions: List<ActionItemData>? = null,
    @SerializedName("actions") @Expose val actions: List<ActionItemData>? = null,
    /** Corner radius in dp. */
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("image_with_rounded_corners") @Expose var imagewithRoundedCorners: Boolean? = null,
    @SerializedName("should_hide_shadow") @Expose val shouldHideShadow: Boolean? = null,
    @SerializedName("show_top_divider") @Expose val showTopDivider: Boolean = false,
    @SerializedName("show_bottom_divider") @Expose val showBottomDivider: Boolean = false,
    override var spacingConfiguration: SpacingConfiguration? = null
) : InteractiveBaseSnippetData(), UniversalRvData, SpacingConfigurationHolder
