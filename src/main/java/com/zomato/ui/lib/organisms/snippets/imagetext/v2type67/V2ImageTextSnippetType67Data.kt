/*
 * Gson model for image-text snippet v2 type 67 plus two factories that build ZViewPagerV2Data: one
 * for the card's own inner pages and one for a row of cards. The position fields,
 * pagerScrollState, items and zViewPagerV2Data are var. createViewPagerData reads positions and
 * scroll state from the instance at call time, so values set before the call carry into the pager
 * data. zTitleTextData and zSubtitleTextData have no JSON annotation and are only filled by code.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type67

import com.zomato.ui.lib.organisms.snippets.viewpager2.ZViewPagerV2Data
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.models.LayoutData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Because items is List<*>, it can hold elements of any type. Only elements that are
 * UniversalRvData survive into the pager built by createViewPagerData.
 */
data class V2ImageTextSnippetType67Data(
    @SerializedName("next_position") @Expose var nextPosition: Int = 0,
    @SerializedName("current_position") @Expose var currentPosition: Int = 0,
    // The card's own pages (type 68 items); the curator fills them from [item]'s inner list.
    @SerializedName("items") @Expose var items: List<*>? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("pager_scroll_state") @Expose var pagerScrollState: Int? = null,
    @SerializedName("top_left_images") @Expose val topLeftImages: List<ImageData>? = null,
    @SerializedName("z_view_pager_v2") @Expose var zViewPagerV2Data: ZViewPagerV2Data? = null,
    @SerializedName("top_left_image") @Expose val topLeftImage: ImageData? = null,
    @SerializedName("rating_snippets") @Expose val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    // Built by the curator from titleData/subtitleData; not parsed.
    var zTitleTextData: ZTextData? = null,
    var zSubtitleTextData: ZTextData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("item") @Expose val item: SnippetResponseData? = null
) : BaseSnippetData(), UniversalRvData {

    /**
     * createPagerSnippetData also keeps only UniversalRvData from snippetList. Unlike the inner
     * pager, its auto-scroll follows shouldEnableAutoScroll whatever the page count. Its duration
     * comes from layoutData, so it is null when layoutData is null, and showPaginationIndicator
     * maps to shouldShowBottomDotsIndicatorBg.
     */
    companion object {
        /**
         * The card's inner (vertical) pager over its own pages, starting at the card's position.
         * It auto-scrolls only with more than one page; a swipe or tap on the card stops it.
         */
        @JvmStatic
        fun createViewPagerData(item: V2ImageTextSnippetType67Data): ZViewPagerV2Data {
            // Elements of other types are dropped, and null items gives null pages. For example,
            // three snippets and one String give a list of 3.
            val pages = item.items?.filterIsInstance<UniversalRvData>()
            // Auto-scroll is decided from the filtered count. Three pages give 3 > 1, which
            // enables it. One page, or null pages (counted as 0), disables it.
            return ZViewPagerV2Data(
                items = pages,
                cornerRadius = item.cornerRadius,
                currentPosition = item.currentPosition,
                nextPosition = item.nextPosition,
                enableAutoScroll = (pages?.size ?: 0) > 1,
                autoScrollDuration = null,
                pagerScrollState = item.pagerScrollState
            )
        }

        /**
         * One pager row holding all the cards of a section.
         */
        @JvmStatic
        fun createPagerSnippetData(
            snippetList: List<*>,
            layoutData: LayoutData?,
            shouldEnableAutoScroll: Boolean,
            showPaginationIndicator: Boolean,
            cornerRadius: Int?,
            isCyclic: Boolean
        ): ZViewPagerV2Data = ZViewPagerV2Data(
            items = snippetList.filterIsInstance<UniversalRvData>(),
            layoutData = layoutData,
            shouldShowBottomDotsIndicatorBg = showPaginationIndicator,
            cornerRadius = cornerRadius,
            enableAutoScroll = shouldEnableAutoScroll,
            autoScrollDuration = layoutData?.autoScrollDuration,
            isCyclic = isCyclic
        )
    }
}
