package com.zomato.ui.lib.organisms.snippets.inforail.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class InfoRailType8Data(
    @SerializedName("current_state") @Expose val currentState: String? = null,
    @SerializedName("id") @Expose val id: String? = null
) : BaseSnippetData(), UniversalRvData
