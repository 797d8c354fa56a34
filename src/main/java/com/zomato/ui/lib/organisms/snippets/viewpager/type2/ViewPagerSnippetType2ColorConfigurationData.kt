package com.zomato.ui.lib.organisms.snippets.viewpager.type2

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class ViewPagerSnippetType2ColorConfigurationData(
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null
) : BaseSnippetData(), UniversalRvData
