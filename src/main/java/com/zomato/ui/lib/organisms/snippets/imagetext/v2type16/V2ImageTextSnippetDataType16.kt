package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.lib.data.MultiTagData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer

data class V2ImageTextSnippetDataType16(
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("multi_tag") @Expose val multiTagData: MultiTagData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: TopContainer? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4: TextData? = null,
    @SerializedName("subtitle5") @Expose val subtitle5: TextData? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bottom_left_image") @Expose val bottomLeftImage: ImageData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("max_container_height") @Expose var maxContainerHeight: Int = 0,
    @SerializedName("bottom_right_tag") @Expose val bottomRightTag: TagData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("top_left_images") @Expose val topLeftImages: List<ImageData>? = null,
    @SerializedName("info_container") @Expose val infoContainer: TopContainer? = null,
    @SerializedName("sub_title_extra_line_count") @Expose var subTitleExtraLineCount: Int? = null,
    @SerializedName("title_line_count") @Expose var titleLineCount: Int = 0,
    @SerializedName("top_info_container") @Expose val topInfoContainer: TopContainer? = null,
    @SerializedName("height") @Expose var height: Int = 0,
    @SerializedName("no_of_items_per_screen") @Expose var noOfItemsPerScreen: Float? = null
) : BaseSnippetData(), UniversalRvData
