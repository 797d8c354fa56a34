package com.zomato.ui.lib.organisms.snippets.imagetext.type38

import com.zomato.ui.lib.organisms.snippets.icontext.SocialButtonConfig
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ImageTextSnippetDataType38(
    @SerializedName("additional_params") @Expose val additionalParams: Any? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("tags") @Expose val tags: List<TagData>? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("should_expand_description") @Expose val shouldExpandDescription: Boolean? = null,
    @SerializedName("previous_ratingdata") @Expose val previousRatingdata: RatingSnippetItemData? = null,
    @SerializedName("subtitle7") @Expose val subtitle7Data: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5Data: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("subtitle6") @Expose val subtitle6Data: TextData? = null,
    @SerializedName("bookmark_button_config") @Expose val bookmarkButtonConfig: SocialButtonConfig? = null,
    @SerializedName("bookmark_button_toggle_checked") @Expose val bookmarkButtonToggleChecked: Boolean = false,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("left_image") @Expose val leftImage: ImageData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTagData: TagData? = null,
    @SerializedName("stepper") @Expose val stepperData: StepperData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * The shape the menu's hero rail builds a card with. By what MenuItemHeroViewHolder binds:
     * title, then subtitle to subtitle6 (price, final price, discount, description, customisation
     * text, menu name), the discount tag as the top-left tag, the rating, the card's fill and
     * border colours, the menu item itself as additionalParams (the rail's click handlers read it
     * back), the text tags, whether the description expands, the bookmark state and the footer
     * title as subtitle7. The slots the rail leaves null, and the bookmark id, are not kept.
     */
    constructor(
        unusedSlot1: Any?, titleData: TextData?, subtitleData: TextData?, subtitle2Data: TextData?,
        subtitle3Data: TextData?, subtitle4Data: TextData?, subtitle5Data: TextData?,
        subtitle6Data: TextData?, unusedSlot9: Any?, topLeftTagData: TagData?, unusedSlot11: Any?,
        ratingData: RatingSnippetItemData?, unusedSlot13: Any?, unusedSlot14: Any?,
        unusedSlot15: Any?, unusedSlot16: Any?, unusedSlot17: Any?, unusedSlot18: Any?,
        unusedSlot19: Any?, bgColor: ColorData?, borderColor: ColorData?, additionalParams: Any?,
        tags: List<TagData>?, shouldExpandDescription: Boolean?, bookmarkId: String?,
        bookmarkButtonToggleChecked: Boolean, unusedSlot27: Any?, subtitle7Data: TextData?
    ) : this(
        additionalParams = additionalParams, subtitle4Data = subtitle4Data, ratingData = ratingData,
        tags = tags, subtitle2Data = subtitle2Data, subtitleData = subtitleData,
        titleData = titleData, subtitle3Data = subtitle3Data,
        shouldExpandDescription = shouldExpandDescription, subtitle7Data = subtitle7Data,
        subtitle5Data = subtitle5Data, subtitle6Data = subtitle6Data,
        bookmarkButtonToggleChecked = bookmarkButtonToggleChecked, bgColor = bgColor,
        borderColor = borderColor, topLeftTagData = topLeftTagData
    )
}
