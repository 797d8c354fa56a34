package com.zomato.ui.lib.organisms.snippets.imagetext.type29

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.rescards.v2type3.TopContainer

data class ImageTextSnippetDataType29(
    @SerializedName("bottom_container") @Expose val bottomContainer: Any? = null,
    @SerializedName("middle_container") @Expose val middleContainer: Any? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null,
    @SerializedName("in_active") @Expose val inActive: Boolean? = null,
    @SerializedName("media_container") @Expose val mediaContainer: Any? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("searched_query") @Expose val searchedQuery: String? = null
) : BaseSnippetData(), UniversalRvData
