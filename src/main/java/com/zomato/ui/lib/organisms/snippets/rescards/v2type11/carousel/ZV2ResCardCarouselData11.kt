package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data

data class ZV2ResCardCarouselData11(
    @SerializedName("next_selected_page") @Expose var nextSelectedPage: Int? = null,
    @SerializedName("current_selected_page") @Expose var currentSelectedPage: Int? = null,
    @SerializedName("media_carousel") @Expose val mediaCarousel: List<MediaSnippetType1Data>? = null,
    @SerializedName("carousel") @Expose val carouselData: ZCarouselGalleryRvData? = null,
    @SerializedName("pager_scroll_state") @Expose var pagerScrollState: Int? = null,
    @SerializedName("is_preload_process_completed") @Expose var isPreloadProcessCompleted: Boolean = false,
    @SerializedName("enable_scrolling") @Expose val enableScrolling: Boolean? = null,
    @SerializedName("image") @Expose val imageData: ImageData? = null,
    @SerializedName("is_inactive") @Expose val isInActive: Boolean? = null
) : BaseSnippetData(), UniversalRvData
