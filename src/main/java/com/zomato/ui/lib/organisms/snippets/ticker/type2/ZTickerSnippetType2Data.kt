package com.zomato.ui.lib.organisms.snippets.ticker.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ZTickerSnippetType2Data(
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null
) : BaseSnippetData(), UniversalRvData
