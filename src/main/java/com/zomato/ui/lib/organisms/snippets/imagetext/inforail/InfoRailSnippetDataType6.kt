package com.zomato.ui.lib.organisms.snippets.imagetext.inforail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.snippets.SnippetResponseData

data class InfoRailSnippetDataType6(
    @SerializedName("items") @Expose val items: List<SnippetResponseData>? = null
) : BaseSnippetData(), UniversalRvData
