/*
 * Holds a type 11 restaurant card shown as a media carousel, along with the pager state that
 * changes while the card is on screen. setFromNetworkData fills the shared card fields from the
 * network model. It leaves the pager fields, carouselData, isPreloadProcessCompleted and
 * enableScrolling untouched, so those must be set separately.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.carousel

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.lib.organisms.snippets.imagetext.type19.ZCarouselGalleryRvData
import com.zomato.ui.lib.organisms.snippets.media.MediaSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.V2RestaurantCardDataType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11

/**
 * Carousel variant of the type 11 card: the media carousel (as sent and as gallery data) and the
 * pager state the card keeps while it is on screen. The card fields are filled by
 * setFromNetworkData the same way as for the video variant.
 */
data class ZV2ResCardCarouselData11(
    var nextSelectedPage: Int? = null,
    var currentSelectedPage: Int? = null,
    var mediaCarousel: List<MediaSnippetType1Data>? = null,
    var carouselData: ZCarouselGalleryRvData? = null,
    var pagerScrollState: Int? = null,
    var isPreloadProcessCompleted: Boolean = false,
    var enableScrolling: Boolean? = null
) : ZV2ResCardData11() {

    /**
     * Each copied field is overwritten, with null when the network value is null, so calling this
     * again replaces the earlier card instead of merging into it.
     */
    fun setFromNetworkData(data: V2RestaurantCardDataType11) {
        titleData = ZTextData.create(
            58,
            textData = data.title,
            color = R.color.sushi_white,
            maxLines = 2,
            ellipsize = TextUtils.TruncateAt.END,
            letterSpacing = 0.86f
        )
        // maxLines falls back to 1 when the subtitle or its maxLines is null, while a subtitle
        // sent with maxLines 2 keeps 2.
        subtitleData = ZTextData.create(
            2,
            textData = data.subtitle,
            color = R.color.sushi_grey_200,
            maxLines = data.subtitle?.maxLines ?: 1,
            ellipsize = TextUtils.TruncateAt.END
        )
        subtitle2Data = ZTextData.create(
            23,
            textData = data.subtitle2,
            color = R.color.sushi_grey_800,
            maxLines = data.subtitle2?.maxLines ?: 1,
            ellipsize = TextUtils.TruncateAt.END
        )
        // Unlike the other two subtitles, subtitle3 falls back to 3 lines.
        subtitle3Data = ZTextData.create(
            2,
            textData = data.subtitle3,
            color = R.color.sushi_white,
            maxLines = data.subtitle3?.maxLines ?: 3,
            ellipsize = TextUtils.TruncateAt.END
        )
        // Only the raw list is kept here; this method does not derive carouselData from it.
        mediaCarousel = data.mediaCarousel
        topLeftImageData = data.topLeftImageData
        topLeftTag = data.topLeftTag
        ratingSnippetItemData = data.ratingSnippetItemData
        // The network's top-right toggle becomes rightToggleButton, which getToggleButton returns
        // whatever id it is asked for.
        rightToggleButton = data.topRightToggleButton
        verticalSubtitles = data.verticalSubtitles
        clickAction = data.clickAction
        // inActive backs the isInActive getter inherited from ZV2ResCardData11.
        inActive = data.isInActive
        borderAnimYFactor = data.borderAnimYFactor
        shouldAnimateBorder = data.shouldAnimateBorder
        border = data.border
        contentDescription = data.contentDescription
        expandableContainerData = data.expandableContainerData
        extractAndSaveBaseTrackingData(data)
    }
}
