package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.stepper.ZStepperData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.button.ToggleButtonData

data class ZV2ImageTextSnippetDataType27(
    val stepper: ZStepperData? = null,
    @SerializedName("max_container_height") @Expose val maxContainerHeight: Int = 0,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    val titleData: ZTextData? = null,
    val subtitleData: ZTextData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null,
    val clickAction: ActionItemData? = null,
    val borderWidth: Float? = null,
    val borderColor: ColorData? = null,
    val imageData: ImageData? = null,
    val subtitle2Data: ZTextData? = null,
    val subtitle3Data: ZTextData? = null,
    val subtitle4Data: ZTextData? = null,
    val subtitle5Data: ZTextData? = null,
    val topLeftTag: TagData? = null,
    val topTag: TagData? = null,
    val tags: List<TagData>? = null,
    val gradientColorData: GradientColorData? = null,
    val rightToggleButton: ToggleButtonData? = null,
    // The icons drawn before the subtitle rows are the subtitles' own prefix icons.
    val subtitleIcon: IconData? = null,
    val subtitle2Icon: IconData? = null,
    val subtitle3Icon: IconData? = null,
    val subtitle5Icon: IconData? = null,
    val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), UniversalRvData {

    /** The bottom row: title, subtitle and the card's rating. */
    data class BottomContainer(
        val titleData: TextData? = null,
        val subtitleData: TextData? = null,
        val ratingData: List<RatingSnippetItemData>? = null
    )

    companion object {
        /**
         * Copies the fields the card shows from the network model, including the container height
         * the curator measured; tracking data is taken over after construction.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType27): ZV2ImageTextSnippetDataType27 =
            ZV2ImageTextSnippetDataType27(
                stepper = ZStepperData.fromStepperData(networkData.stepper),
                maxContainerHeight = networkData.maxContainerHeight,
                elevation = networkData.elevation,
                titleData = ZTextData.create(24, networkData.titleData),
                subtitleData = ZTextData.create(22, networkData.subtitleData),
                ratingData = networkData.ratingData,
                clickAction = networkData.clickAction,
                borderWidth = networkData.borderWidth,
                borderColor = networkData.borderColor,
                imageData = networkData.imageData,
                subtitle2Data = ZTextData.create(22, networkData.subtitle2Data),
                subtitle3Data = ZTextData.create(22, networkData.subtitle3Data),
                subtitle4Data = ZTextData.create(22, networkData.subtitle4Data),
                subtitle5Data = ZTextData.create(22, networkData.subtitle5Data),
                topLeftTag = networkData.topLeftTag,
                topTag = networkData.topTag,
                tags = networkData.tags,
                gradientColorData = networkData.gradientColorData,
                rightToggleButton = networkData.rightToggleButton,
                subtitleIcon = networkData.subtitleData?.prefixIcon,
                subtitle2Icon = networkData.subtitle2Data?.prefixIcon,
                subtitle3Icon = networkData.subtitle3Data?.prefixIcon,
                subtitle5Icon = networkData.subtitle5Data?.prefixIcon,
                bottomContainer = networkData.bottomContainer?.let {
                    BottomContainer(it.titleData, it.subtitleData, networkData.ratingData?.let { rating -> listOf(rating) })
                }
            ).also { it.extractAndSaveBaseTrackingData(networkData) }
    }
}
