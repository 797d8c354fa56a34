package com.application.zomato.pro.planPage.v1.data

import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.red.data.RedConfig
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * The pro home page response: viewType picks the plan or the membership page; postbackParams go
 * back with the next (load more) request, which is asked for while loadMore is 1.
 */
class ProHomePageData(
    @SerializedName("view_type") @Expose val viewType: String? = null,
    @SerializedName("header_data") @Expose val headerData: ProPlanPageHeaderData? = null,
    @SerializedName("snippets") @Expose val snippets: List<SnippetResponseData>? = null,
    @SerializedName("tabs") @Expose val tabData: List<TabData>? = null,
    @SerializedName("bottom_container") @Expose val pageBottomContainer: ProPlanPageBottomContainer? = null,
    @SerializedName("assisted_buying_data") @Expose val assistedBuyingData: AssistedBuyingData? = null,
    @SerializedName("red_config") @Expose val redConfig: RedConfig? = null,
    @SerializedName("postback_params") @Expose val postbackParams: String? = null,
    @SerializedName("load_more") @Expose val loadMore: Int? = null
) : BaseTrackingData(), Serializable
