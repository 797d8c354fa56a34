package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class HeaderSnippetDataType7(
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null,
    val subtitleData: TextData? = null
) : BaseSnippetData(), UniversalRvData
