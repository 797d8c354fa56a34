package com.zomato.ui.lib.organisms.snippets.orderhistory.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** Network model of the order history snippet (type 1); [ZOrderHistorySnippetType1Data.fromNetworkData] converts it. */
data class OrderHistorySnippetType1Data(
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("title_container") @Expose val titleContainer: OrderHistorySnippetTitleContainer? = null,
    @SerializedName("enable_border") @Expose val enableBorder: Boolean? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("info_container") @Expose val infoContainer: OrderHistorySnippetInfoContainer? = null,
    @SerializedName("status_container") @Expose val statusContainer: OrderHistorySnippetStatusContainer? = null,
    @SerializedName("elevation_required") @Expose val elevationRequired: Boolean = false
) : BaseSnippetData(), UniversalRvData
