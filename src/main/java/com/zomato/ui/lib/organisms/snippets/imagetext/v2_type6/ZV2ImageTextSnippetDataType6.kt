package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type6

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZV2ImageTextSnippetDataType6(
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    @SerializedName("bg_image") @Expose val bgImageData: ImageData? = null,
    @SerializedName("top_image") @Expose val topImageData: ImageData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3") @Expose val subtitle3Data: TextData? = null,
    @SerializedName("subtitle4") @Expose val subtitle4Data: TextData? = null,
    @SerializedName("hide_right_container") @Expose var hideRightContainer: Boolean = false
) : BaseSnippetData(), UniversalRvData {
    companion object {
        /** Copies the network model; tracking data is taken over after construction. */
        fun fromNetworkData(networkData: V2ImageTextSnippetDataType6): ZV2ImageTextSnippetDataType6 =
            ZV2ImageTextSnippetDataType6(
                actionItemData = networkData.actionItemData,
                bgImageData = networkData.bgImageData,
                topImageData = networkData.topImageData,
                titleData = networkData.titleData,
                subtitleData = networkData.subtitleData,
                subtitle2Data = networkData.subtitle2Data,
                subtitle3Data = networkData.subtitle3Data,
                subtitle4Data = networkData.subtitle4Data,
                hideRightContainer = networkData.hideRightContainer
            ).also { it.extractAndSaveBaseTrackingData(networkData) }
    }
}
