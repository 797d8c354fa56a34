/*
 * Snippet model for a video showcase card, filled by setFrom from network data of type
 * VideoTextSnippetDataType1. setFrom overwrites each field it touches. It turns raw text and
 * images into styled ZTextData and ZImageData and builds a fresh VideoShowcaseData for the media.
 * secondaryClickActions is a val and is not changed there.
 */
package com.zomato.ui.lib.organisms.snippets.video.viewRenderer.videoshowcase

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoTextSnippetDataType1

class ZVideoShowcaseSnippetData(
    var title: ZTextData? = null,
    var subtitle1: ZTextData? = null,
    var leftImage: ImageData? = null,
    var image: ZImageData? = null,
    var media: VideoShowcaseData? = null,
    var id: String? = null,
    var ratingSnippetItemData: List<RatingSnippetItemData>? = null,
    override var clickAction: ActionItemData? = null,
    var topTag: TagData? = null,
    override var verticalSubtitles: List<VerticalSubtitleListingData>? = null,
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(), UniversalRvData, LifecycleStateListenerData,
    VerticalSubtitlesProvider {

    /**
     * Fixed to true for every instance, whatever the data holds.
     */
    override fun disableClickTracking(): Boolean = true
    fun setFrom(networkData: VideoTextSnippetDataType1) {
        // The title is capped at two lines, and the subtitle carries a default grey colour
        // resource.
        title = ZTextData.Companion.create(
            type = 36,
            data = networkData.title,
            maxLines = 2
        )
        subtitle1 = ZTextData.Companion.create(
            type = 23,
            data = networkData.subtitle1,
            defaultTextColor = R.color.sushi_grey_800
        )
        leftImage = networkData.leftImage
        image = ZImageData.Companion.create(
            networkData.image,
            // The second colour argument of create is the background's colour resource.
            Int.MIN_VALUE,
            R.color.color_transparent
        )
        // A new media object is built on every call, so earlier media settings are not carried
        // over; 16f / 9f is about 1.78.
        val temp = VideoShowcaseData()
        // Set the video data against our media
        temp.setFrom(networkData.video)
        // Set the corner property to false
        temp.makeCornersRounded = false
        // Use a 16:9 aspect ratio
        temp.aspectRatio = 16f / 9f
        media = temp
        ratingSnippetItemData = networkData.ratingSnippetItemData
        clickAction = networkData.clickAction
        verticalSubtitles = networkData.verticalSubtitles

        // Tracking data is extracted from the same network object after the display fields are
        // copied.
        this.extractAndSaveBaseTrackingData(networkData)

        // id and topTag are replaced outright by the network values.
        this.id = networkData.id

        topTag = networkData.topTag
        this.contentDescription = networkData.contentDescription
    }
}
