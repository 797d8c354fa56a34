/*
 * Builds the display model for an image-text snippet from its network payload. `fromNetwork` turns
 * each of the four network containers (media, top, middle, bottom) into its display counterpart,
 * styling texts and filling button defaults along the way. It then assembles the snippet and
 * carries over tracking data and `visibleCards`. The nested containers are `Serializable`, and a
 * few fields stay `var` so they can be adjusted after conversion.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type65

import com.application.zomato.R
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.interfaces.ClickActionHolder
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.imagebottomcontainer.ImageTagBottomContainer
import java.io.Serializable

/**
 * Every container is nullable and defaults to null; `clickAction` is a `var` because it overrides
 * the `ClickActionHolder` property.
 */
data class ZV2ImageTextSnippetType65Data(
    val id: String? = null,
    val mediaContainer: MediaContainer? = null,
    val topContainer: TopContainer? = null,
    val middleContainer: MiddleContainer? = null,
    val bottomContainer: BottomContainer? = null,
    override var clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData, ClickActionHolder {

    /**
     * `topTrailingTag` and `bottomTrailingTag` have no defaults, so every construction must pass
     * them, even as null.
     */
    data class MediaContainer(
        val imageData: ImageData? = null,
        val imageTagBottomContainer: ImageTagBottomContainer? = null,
        val topTrailingTag: TagData?,
        val bottomTrailingTag: TagData?
    ) : Serializable

    /**
     * `fromNetwork` never sets `titleMinLines`, so converted snippets keep the default of 1.
     */
    data class TopContainer(
        var titleData: ZTextData? = null,
        val ratingSnippetItemData: List<RatingSnippetItemData>? = null,
        var titleMinLines: Int = 1
    ): Serializable

    /**
     * `maxContainerHeight` is left null by `fromNetwork`; as a `var` it can be filled in later.
     */
    data class MiddleContainer(
        val infoItems: List<InfoItemData>? = null,
        var maxContainerHeight: Int? = null
    ): Serializable

    data class InfoItemData(
        val leadingImage: ZImageData? = null,
        val titleData: ZTextData? = null,
        val subtitle1Data: ZTextData? = null,
        val subtitle2Data: ZTextData? = null,
        val subtitle3Data: ZTextData? = null
    ): Serializable

    data class BottomContainer(
        val titleData: ZTextData? = null,
        val subtitle1Data: ZTextData? = null,
        val subtitle2Data: ZTextData? = null,
        val endButtonData: ButtonData? = null
    ): Serializable

    companion object {
        /**
         * Both `apply` blocks below change the network objects in place, so the caller's
         * `networkData` is modified and shares those objects with the result.
         */
        fun fromNetwork(networkData: V2ImageTextSnippetType65Data): ZV2ImageTextSnippetType65Data {
            val mediaContainerData = MediaContainer(
                networkData.mediaContainer?.imageData,
                networkData.mediaContainer?.imageTagBottomContainer?.apply {
                    // Items of a non-horizontal container start folded
                    if (orientation?.name != "HORIZONTAL") {
                        // A null orientation also lands here: `orientation?.name` is then null,
                        // which differs from "HORIZONTAL", so the items are folded.
                        items?.forEach { itemData -> itemData.shouldFoldAtStart = true }
                    }
                },
                networkData.mediaContainer?.topTrailingTag,
                networkData.mediaContainer?.bottomTrailingTag
            )

            // The title is capped at one line whatever the payload says.
            val topContainerData = TopContainer(
                titleData = ZTextData.create(31, networkData.topContainer?.titleData, colorId = R.color.sushi_grey_600, maxLines = 1),
                ratingSnippetItemData = networkData.topContainer?.ratingSnippetItemData,
            )

            // The result is never null: with no network info items it becomes a `MiddleContainer`
            // holding an empty list. Items keep their network order.
            val middleContainerData = mutableListOf<InfoItemData>().apply {
                networkData.middleContainer?.infoItems?.forEach {
                    add(InfoItemData(
                        leadingImage = ZImageData.create(it.leadingImage),
                        titleData = ZTextData.create(43, it.titleData, colorId = R.color.sushi_grey_900, maxLines = 2),
                        subtitle1Data = ZTextData.create(21, it.subtitle1Data, colorId = R.color.sushi_grey_500, maxLines = 1),
                        subtitle2Data = ZTextData.create(22, it.subtitle2Data, colorId = R.color.sushi_grey_900),
                        subtitle3Data = ZTextData.create(21, it.subtitle3Data, colorId = R.color.sushi_grey_500),
                    ))
                }
            }.run { MiddleContainer(this) }

            // Each text gets a fixed color here, whatever the payload carries.
            val bottomContainerData = BottomContainer(
                titleData = ZTextData.create(36, networkData.bottomContainer?.titleData, colorId = R.color.sushi_black),
                subtitle1Data = ZTextData.create(22, networkData.bottomContainer?.subtitle1Data, colorId = R.color.sushi_blue_500),
                subtitle2Data = ZTextData.create(24, networkData.bottomContainer?.subtitle2Data, colorId = R.color.sushi_grey_500),
                endButtonData = networkData.bottomContainer?.endButtonData?.apply {
                    // Falls back to a solid, medium button
                    type = type ?: "solid"
                    // Only missing values are filled; a button that arrives as "outline"/"large"
                    // keeps both.
                    size = size ?: "medium"
                }
            )

            // These arguments are positional, so their order must match the constructor's
            // parameter order.
            return ZV2ImageTextSnippetType65Data(
                networkData.id,
                mediaContainerData,
                topContainerData,
                middleContainerData,
                bottomContainerData,
                networkData.clickAction
            ).also {
                // Done inside `also` so that tracking data and `visibleCards` are on the object
                // before it is returned.
                it.extractAndSaveBaseTrackingData(networkData)
                it.visibleCards = networkData.visibleCards
            }
        }
    }
}
