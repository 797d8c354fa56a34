/*
 * Holds the data for a crystal type 6 snippet. Gson fills it from the snake_case keys named in
 * each SerializedName, and every field defaults to null. It nests BottomMessageContainer for the
 * message box and IconDataWithHighlight for the right composite icon. As BaseSnippetData and
 * UniversalRvData, it can be an item in a recycler list.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type6

import com.zomato.ui.lib.data.media.Media
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * bottomMessageContainer is the only var, so the message box can be replaced or cleared after
 * parsing. subtitle_media keeps its JSON key as its name, and bgColor's type is written with its
 * full package name.
 */
data class CrystalSnippetDataType6(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("right_tag") @Expose val rightTag: TagData? = null,
    @SerializedName("bottom_message_container") @Expose var bottomMessageContainer: BottomMessageContainer? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("subtitle_media") @Expose val subtitle_media: Media? = null,
    @SerializedName("top_right_button") @Expose val topRightButton: ButtonData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("left_icon") @Expose val leftIconData: IconData? = null,
    @SerializedName("right_icon") @Expose val rightIconData: IconData? = null,
    @SerializedName("right_composite_icon") @Expose val rightCompositeIconData: IconDataWithHighlight? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("left_footer_image") @Expose val leftFooterImage: ImageData? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("impression_action") @Expose val impressionAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose val bgColor: com.zomato.ui.atomiclib.data.ColorData? = null
) : BaseSnippetData(), UniversalRvData
