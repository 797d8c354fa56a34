package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class GoldSnippetDataType1(
    @SerializedName("current_state") @Expose val currentState: String? = null,
    @SerializedName("action_type") @Expose val actionType: Int = 0,
    @SerializedName("fallback_state") @Expose val fallbackState: Any? = null
) : BaseSnippetData(), UniversalRvData
