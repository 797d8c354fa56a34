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
    @SerializedName("additional_params") @Expose val additionalParams: String? = null,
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
) : BaseSnippetData(), UniversalRvData
