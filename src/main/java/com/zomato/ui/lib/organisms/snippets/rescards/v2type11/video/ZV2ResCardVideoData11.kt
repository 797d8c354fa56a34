/*
 * Holds the data for the video variant of the type 11 restaurant card. The base class's image,
 * title, subtitle, rating, info and feature fields are fixed to null here. Instead,
 * setFromNetworkData copies a V2RestaurantCardDataType11 into styled ZTextData fields, the first
 * carousel video and the card's shared display, action and border fields.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type11.video

import android.text.TextUtils
import com.application.zomato.R
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.RatingData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getItemAt
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.video.NetworkVideoData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.V2RestaurantCardDataType11
import com.zomato.ui.lib.organisms.snippets.rescards.v2type11.ZV2ResCardData11

class ZV2ResCardVideoData11(
    var videoData: NetworkVideoData? = null
) : ZV2ResCardData11() {
    override val imageData: ImageData? = null
    override var layoutConfigData: LayoutConfigData = LayoutConfigData()
    override var bgColor: ColorData? = null
    override val title: TextData? = null
    override val subtitle: TextData? = null
    override val rating: RatingData? = null
    override val infoTitle: TextData? = null
    override val rightBottomFeatureImage: ImageData? = null
    override var borderColor: ColorData? = null

    override val isAd: Boolean? = null

    /**
     * buttonType is ignored, so every request returns the right toggle button.
     */
    override fun getToggleButton(buttonType: String?): ToggleButtonData? {
        return rightToggleButton
    }

    fun setFromNetworkData(data: V2RestaurantCardDataType11) {
        // The title is always capped at two white lines that end in an ellipsis, with fixed letter
        // spacing, whatever the network text asks for.
        titleData = ZTextData.create(
            58,
            textData = data.title,
            color = R.color.sushi_white,
            maxLines = 2,
            ellipsize = TextUtils.TruncateAt.END,
            letterSpacing = 0.86f
        )

        // A maxLines from the network wins when present. Otherwise subtitle and subtitle2 fall
        // back to one line and subtitle3 to three, so a subtitle3 with maxLines null shows up to
        // three lines.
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

        subtitle3Data = ZTextData.create(
            2,
            textData = data.subtitle3,
            color = R.color.sushi_white,
            maxLines = data.subtitle3?.maxLines ?: 3,
            ellipsize = TextUtils.TruncateAt.END
        )

        // Only the first carousel item is read, and only if its media data is a NetworkVideoData.
        // A missing carousel or a first item that is not a video leaves videoData null.
        videoData = data.mediaCarousel?.let { getItemAt(0, it) }?.mediaContent?.mediaData as? NetworkVideoData
        topLeftImageData = data.topLeftImageData
        topLeftTag = data.topLeftTag
        ratingSnippetItemData = data.ratingSnippetItemData
        rightToggleButton = data.topRightToggleButton
        verticalSubtitles = data.verticalSubtitles
        clickAction = data.clickAction
        inActive = data.isInActive
        borderAnimYFactor = data.borderAnimYFactor
        shouldAnimateBorder = data.shouldAnimateBorder
        border = data.border
        contentDescription = data.contentDescription
        expandableContainerData = data.expandableContainerData
        // Tracking extraction runs after every other field has been copied, and it receives the
        // whole network object.
        extractAndSaveBaseTrackingData(data)
    }
}
