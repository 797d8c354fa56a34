package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

data class V2ImageTextSnippetDataType57(
    @SerializedName("next_selected_page") @Expose var nextSelectedPage: Int? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("current_selected_page") @Expose var currentSelectedPage: Int? = null,
    @SerializedName("subtitle") @Expose val subtitle: TextData? = null,
    @SerializedName("top_left_tag") @Expose val topLeftTag: TagData? = null,
    @SerializedName("pager_scroll_state") @Expose var pagerScrollState: Int? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    @SerializedName("right_toggle_button") @Expose val rightToggleButton: ToggleButtonData? = null,
    @SerializedName("carousel") @Expose val carouselData: ZCarouselGalleryRvData? = null
) : BaseSnippetData(), UniversalRvData {
    var enableScrolling: Boolean? = null
}
