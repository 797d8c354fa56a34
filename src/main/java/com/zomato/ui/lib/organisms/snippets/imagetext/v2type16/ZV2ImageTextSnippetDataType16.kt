/*
 * Holds the display model for an image-and-text snippet and builds it from a
 * V2ImageTextSnippetDataType16 network object through the companion's fromNetworkData. That
 * converter wraps images into ZImageData and texts into ZTextData with a fixed style number per
 * field, and maps both the top and bottom containers through
 * ZV2ImageTextSnippetType16BottomContainerData.fromNetworkData. Most other fields pass through
 * unchanged. After construction it copies visibleCards and the base tracking data onto the new
 * instance. The implemented interfaces let shared list and card code read the toggle button,
 * vertical subtitles, rating size, height and items-per-screen from the model.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type16

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ItemsPerScreenProvider
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.snippets.SnippetDefaults
import com.zomato.ui.atomiclib.snippets.SnippetTrackingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DecorationMarker
import com.zomato.ui.lib.data.MultiTagData
import com.zomato.ui.lib.data.button.ToggleButtonData
import com.zomato.ui.lib.data.listing.VerticalSubtitleListingData
import com.zomato.ui.lib.organisms.snippets.rescards.ResCardHighlightHolder
import com.zomato.ui.lib.organisms.snippets.rescards.ToggleButtonProvider
import com.zomato.ui.lib.organisms.snippets.rescards.VerticalSubtitlesProvider
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer

/**
 * subTitleLineCount, maxContainerHeight and height default to Int.MIN_VALUE, while titleLineCount
 * defaults to 0. Code that reads them must treat Int.MIN_VALUE as distinct from a real count or
 * size. ratingSize is never set by fromNetworkData, so converted snippets keep
 * SnippetDefaults.DEFAULT_RATING_SIZE.
 */
data class ZV2ImageTextSnippetDataType16(
    val imageData: ZImageData? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    val multiTagData: MultiTagData? = null,
    val bottomContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val topContainer: ZV2ImageTextSnippetType16BottomContainerData? = null,
    val stepper: StepperData? = null,
    val subtitle2: ZTextData? = null,
    val subtitle3: ZTextData? = null,
    val subtitle4: ZTextData? = null,
    val subtitle5: ZTextData? = null,
    val actionItemData: ActionItemData? = null,
    val subtitleImageData: ZImageData? = null,
    val cornerRadius: Int? = null,
    override val verticalSubtitles: List<VerticalSubtitleListingData>?,
    override val rightToggleButton: ToggleButtonData?,
    val bottomLeftImage: ImageData?,
    val bottomRightTag: TagData?,
    val ratingData: List<RatingSnippetItemData>?,
    val topLeftImages: List<ImageData>?,
    val infoContainer: TopContainer?,
    val subTitleLineCount: Int = Int.MIN_VALUE,
    override var ratingSize: String = SnippetDefaults.DEFAULT_RATING_SIZE,
    val maxContainerHeight: Int = Int.MIN_VALUE,
    val titleLineCount :Int = 0,
    val topInfoContainer: TopContainer? = null,
    override var height: Int = Int.MIN_VALUE,
    override var noOfItemsPerScreen: Float? = null

) : BaseSnippetData(),
    UniversalRvData,
    DecorationMarker,
    ItemsPerScreenProvider,
    VerticalSubtitlesProvider,
    SnippetTrackingProvider,
    ResCardHighlightHolder,
    ToggleButtonProvider{
    // This property is declared in the body rather than the constructor, so it starts at 0 for
    // each instance and is left out of the data class's equals, hashCode and copy.
    override var currentAnimationState: Int = 0


    // Unconditionally returns false for this snippet.
    override fun shouldOverrideStateListProtocol(): Boolean {
        return false
    }

    // The key is ignored, so every key returns the same right toggle button, or null if the
    // snippet has none.
    override fun getToggleButton(key: String?): ToggleButtonData? = rightToggleButton

    // Unconditionally returns true, so this snippet always asks for the scale animation.
    override fun shouldAddScaleAnimation(): Boolean {
        return true
    }

    companion object {
        /**
         * The returned instance is fully filled in, including visibleCards and tracking data, only
         * after the final two assignments below have run.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType16): ZV2ImageTextSnippetDataType16 {

            val imageData = networkData.imageData
            // When the network image is null, ZImageData.create is skipped and the snippet's
            // imageData stays null.
            val image = imageData?.let { ZImageData.create(it) }

            // Each ZTextData.create call takes a fixed style number for its field. The raw network
            // text is passed even when it is null, so create decides what a missing text yields.
            val titleData = ZTextData.create(24, networkData.titleData)

            // The main subtitle gets grey_700 as its colour resource, while subtitle4 and
            // subtitle5 below get white.
            val subtitleData = ZTextData.create(22, networkData.subtitleData,
            colorResId = R.color.sushi_grey_700)

            val multiTagData = networkData.multiTagData
            // Both the top and bottom containers go through the bottom-container converter, so
            // they share one data type.
            val bottomContainerData =
                ZV2ImageTextSnippetType16BottomContainerData.fromNetworkData(networkData.bottomContainer)
            val topContainerData =
                ZV2ImageTextSnippetType16BottomContainerData.fromNetworkData(networkData.topContainer)
            val stepper = networkData.stepper
            val subtitle2 = ZTextData.create(43, networkData.subtitle2)
            val subtitle3 = ZTextData.create(1, networkData.subtitle3)
            val subtitle4 = ZTextData.create(45, networkData.subtitle4,
                colorResId = R.color.sushi_color_white)

            val subtitle5 = ZTextData.create(22, networkData.subtitle5,
                colorResId = R.color.sushi_color_white)
            val actionItemData = networkData.actionItemData

            // The subtitle's prefix image is shown as a separate image next to the subtitle
            val subtitleImage = networkData.subtitleData?.prefixImage?.let { ZImageData.create(it) }
            val cornerRadius = networkData.cornerRadius
            val bottomLeftImage = networkData.bottomLeftImage
            val verticalSubtitles = networkData.verticalSubtitles
            val toggleButtonData = networkData.rightToggleButton
            val maxContainerHeight = networkData.maxContainerHeight


            val bottomRightTag = networkData.bottomRightTag
            val ratingData = networkData.ratingData
            val topLeftImages = networkData.topLeftImages
            val infoContainer = networkData.infoContainer
            // The network field subTitleExtraLineCount feeds subTitleLineCount. A null value
            // becomes Int.MIN_VALUE in the constructor call below.
            val lineCount = networkData.subTitleExtraLineCount
            val titleLineCount = networkData.titleLineCount
            val topInfoContainer = networkData.topInfoContainer
            val height = networkData.height

            val noOfItemsPerScreen = networkData.noOfItemsPerScreen


            // The single network rating object is wrapped into a one-element list, and a null
            // rating stays null rather than becoming an empty list.
            val data = ZV2ImageTextSnippetDataType16(
                imageData = image,
                titleData = titleData,
                subtitleData = subtitleData,
                multiTagData = multiTagData,
                bottomContainer = bottomContainerData,
                stepper = stepper,
                subtitle2 = subtitle2,
                subtitle3 = subtitle3,
                subtitle4 = subtitle4,
                subtitle5 = subtitle5,
                actionItemData = actionItemData,
                subtitleImageData = subtitleImage,
                cornerRadius = cornerRadius,
                bottomLeftImage = bottomLeftImage,
                verticalSubtitles = verticalSubtitles,
                rightToggleButton = toggleButtonData,
                topContainer = topContainerData,
                maxContainerHeight = maxContainerHeight,
                bottomRightTag = bottomRightTag,
                ratingData = ratingData?.let { listOf(it) },
                topLeftImages = topLeftImages,
                infoContainer = infoContainer,
                subTitleLineCount = lineCount ?: Int.MIN_VALUE,
                titleLineCount = titleLineCount,
                topInfoContainer = topInfoContainer,
                height = height,
                noOfItemsPerScreen = noOfItemsPerScreen

                )
            // visibleCards is not a constructor parameter, so it is assigned on the built
            // instance.
            data.visibleCards = networkData.visibleCards
            // This step copies the network object's base tracking data onto the snippet before it
            // is returned.
            data.extractAndSaveBaseTrackingData(networkData)
            return data
        }
    }

}
