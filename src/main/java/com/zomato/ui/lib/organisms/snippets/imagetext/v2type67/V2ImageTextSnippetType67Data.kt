package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class V2ImageTextSnippetType67Data(
    @SerializedName("next_position") @Expose var nextPosition: Int = 0,
    @SerializedName("current_position") @Expose var currentPosition: Int = 0,
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("pager_scroll_state") @Expose var pagerScrollState: Int? = null,
    @SerializedName("top_left_images") @Expose val topLeftImages: List<ImageData>? = null,
    @SerializedName("z_view_pager_v2") @Expose var zViewPagerV2Data: ZViewPagerV2Data? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    @SerializedName("z_title_text") @Expose val zTitleTextData: TextData? = null,
    @SerializedName("z_subtitle_text") @Expose val zSubtitleTextData: TextData? = null
) : BaseSnippetData(), UniversalRvData
