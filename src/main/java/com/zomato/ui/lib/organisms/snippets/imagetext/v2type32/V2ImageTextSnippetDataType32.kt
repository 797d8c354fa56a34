/*
 * Gson model of a v2 image-text type 32 card with texts, two images, an icon, two tags, a button,
 * a toggle vote snippet and colours; the interaction in this package hands it back for card,
 * button and second-image taps.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type32

import com.zomato.ui.lib.organisms.snippets.toggle.ToggleVoteSnippetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * Taps have separate actions: clickAction for the card and rightSideClickAction for the right
 * side. showLoaderOnButtonClick is a nullable Boolean, so null marks an absent key.
 * layoutConfigData is var and may be replaced after parsing.
 */
data class V2ImageTextSnippetDataType32(
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("image2") @Expose val imageData2: ImageData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("layout_config") @Expose var layoutConfigData: LayoutConfigData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("icon") @Expose val icon: IconData? = null,
    @SerializedName("toggle_vote_snippet") @Expose val toggleVoteSnippetData: ToggleVoteSnippetData? = null,
    @SerializedName("right_side_click_action") @Expose val rightSideClickAction: ActionItemData? = null,
    @SerializedName("tag2") @Expose val tag2Data: TagData? = null,
    @SerializedName("tag") @Expose val tagData: TagData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("show_loader_on_button_click") @Expose val showLoaderOnButtonClick: Boolean? = null
) : BaseSnippetData(), UniversalRvData {
    /**
     * Runtime flag kept in the class body, so it is outside equals, hashCode and toString, and
     * copy() resets it to false.
     */
    var isShowingActionProgressBar: Boolean = false
}
