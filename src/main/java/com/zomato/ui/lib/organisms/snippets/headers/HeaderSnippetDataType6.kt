package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class HeaderSnippetDataType6(
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainerData? = null
) : BaseSnippetData(), UniversalRvData
