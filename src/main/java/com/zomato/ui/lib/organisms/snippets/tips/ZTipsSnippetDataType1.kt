package com.zomato.ui.lib.organisms.snippets.tips

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTipsSnippetDataType1(
    @SerializedName("currency") @Expose val currency: String? = null,
    @SerializedName("right_button") @Expose val rightButtonData: ButtonData? = null
) : BaseSnippetData(), UniversalRvData
