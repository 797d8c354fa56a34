package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type27

import com.zomato.ui.atomiclib.snippets.RatingSnippetItemData
import com.zomato.ui.atomiclib.data.stepper.StepperData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZV2ImageTextSnippetDataType27(
    @SerializedName("stepper") @Expose val stepper: StepperData? = null,
    @SerializedName("max_container_height") @Expose val maxContainerHeight: Int = 0,
    @SerializedName("elevation") @Expose val elevation: Float? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("rating_snippet") @Expose val ratingData: RatingSnippetItemData? = null
) : BaseSnippetData(), UniversalRvData {
    companion object {
        /**
         * Copies the fields the card shows from the network model, including the container height
         * the curator measured; tracking data is taken over after construction.
         */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType27): ZV2ImageTextSnippetDataType27 =
            ZV2ImageTextSnippetDataType27(
                stepper = networkData.stepper,
                maxContainerHeight = networkData.maxContainerHeight,
                elevation = networkData.elevation,
                titleData = networkData.titleData,
                subtitleData = networkData.subtitleData,
                ratingData = networkData.ratingData
            ).also { it.extractAndSaveBaseTrackingData(networkData) }
    }
}
