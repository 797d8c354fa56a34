/*
 * Gson model for image-text snippet v2 type 58, a card split into the top and bottom container
 * objects from V2ImageTextSnippetType58Containers. Card-level layout config, corner radius, click
 * action and colours sit beside them. Every field is a nullable val defaulting to null, so an
 * absent key leaves it null.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type58

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * This cornerRadius belongs to the whole card. The top container carries its own cornerRadius and
 * border.
 */
data class V2ImageTextSnippetDataType58(
    @SerializedName("top_container") @Expose val topContainerData: V2ImageTextSnippetType58TopContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: V2ImageTextSnippetType58BottomContainer? = null,
    @SerializedName("layout_config") @Expose val layoutConfigData: LayoutConfigData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData
