package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class ChooseOneSnippetType1Data(
    @SerializedName("items") @Expose val items: List<ChooseSnippetItemData>? = null,
    @SerializedName("click_action") @Expose val clickAction: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData
