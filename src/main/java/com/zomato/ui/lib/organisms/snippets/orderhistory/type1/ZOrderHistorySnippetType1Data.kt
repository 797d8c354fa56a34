/*
 * View-side model of the type-1 order history snippet, built from the network
 * OrderHistorySnippetType1Data by fromNetworkData. The seven fields are copied one for one and the
 * base tracking data is then carried over. The only difference from the network class is that
 * elevationRequired is a var, so it can be changed on the bound item.
 */
package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZOrderHistorySnippetType1Data(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title_container") @Expose val titleContainer: OrderHistorySnippetTitleContainer? = null,
    @SerializedName("enable_border") @Expose val enableBorder: Boolean? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("info_container") @Expose val infoContainer: OrderHistorySnippetInfoContainer? = null,
    @SerializedName("status_container") @Expose val statusContainer: OrderHistorySnippetStatusContainer? = null,
    @SerializedName("elevation_required") @Expose var elevationRequired: Boolean = false
) : BaseSnippetData(), UniversalRvData {
    /**
     * Every field added to both models has to be listed here as well, or the converted item
     * quietly keeps its default. For example, a null enableBorder is copied as null and is not
     * turned into false.
     */
    companion object {
        /** Copies the network model; tracking data is taken over after construction. */
        fun fromNetworkData(data: OrderHistorySnippetType1Data): ZOrderHistorySnippetType1Data =
            ZOrderHistorySnippetType1Data(
                clickAction = data.clickAction,
                titleContainer = data.titleContainer,
                enableBorder = data.enableBorder,
                cornerRadius = data.cornerRadius,
                infoContainer = data.infoContainer,
                statusContainer = data.statusContainer,
                elevationRequired = data.elevationRequired
            ).also { it.extractAndSaveBaseTrackingData(data) }
    }
}
