/*
 * Gson model of the v1 cart delivery instruction snippet. It holds a title and two subtitles
 * (title and first subtitle can carry tags), a left icon, background colour and border, a
 * top-right button, a bottom-right image, a list of bottom rows and a bottom button. Every field
 * defaults to null, so a missing key simply stays null.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v1

import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * The three layout config fields are vars, so they can be replaced on the parsed item, and every
 * other field is read-only. bottomItems holds CartDeliveryInstructionBottomItem rows and may be
 * null or empty. Since this is a data class, equality compares all sixteen fields.
 */
data class CartDeliveryInstructionData(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("left_icon") @Expose val leftIcon: IconData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("top_right_button") @Expose val topRightButton: ButtonData? = null,
    @SerializedName("bottom_right_image") @Expose val bottomRightImage: ImageData? = null,
    @SerializedName("bottom_item_title_layout_config") @Expose var bottomItemTitleLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("title_container_layout_config") @Expose var titleContainerLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("title_tag") @Expose val titleTag: TagData? = null,
    @SerializedName("subtitle1_tag") @Expose val subtitle1Tag: TagData? = null,
    @SerializedName("bottom_items") @Expose val bottomItems: List<CartDeliveryInstructionBottomItem>? = null,
    @SerializedName("bottom_item_button_layout_config") @Expose var bottomItemButtonLayoutConfigData: LayoutConfigData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("border") @Expose val border: com.zomato.ui.atomiclib.data.image.Border? = null
) : UniversalRvData
