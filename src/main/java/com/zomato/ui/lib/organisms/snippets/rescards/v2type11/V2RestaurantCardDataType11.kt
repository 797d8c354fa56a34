package com.zomato.ui.lib.organisms.snippets.rescards.v2type11

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

/**
 * Type 11 restaurant card as the server sends it. The curator turns it into ZV2ResCardVideoData11
 * when the first carousel item is a video, otherwise into ZV2ResCardCarouselData11. Border,
 * accessibility and tracking data come from the base classes.
 */
data class V2RestaurantCardDataType11(
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3: TextData? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("top_left_image") @Expose val topLeftImageData: ImageData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("top_right_toggle_button") @Expose val topRightToggleButton: ToggleButtonData? = null,
    @SerializedName("vertical_subtitles") @Expose val verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = null,
    @SerializedName("border_anim_yfactor") @Expose val borderAnimYFactor: Int? = null,
    @SerializedName("should_animate_border") @Expose val shouldAnimateBorder: Boolean? = null,
    @SerializedName("expandable_container") @Expose val expandableContainerData: ExpandableContainerData? = null
) : BaseSnippetData(), UniversalRvData
