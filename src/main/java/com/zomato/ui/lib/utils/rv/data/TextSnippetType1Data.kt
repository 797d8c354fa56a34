package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1Data: TextData? = null,
    @SerializedName("bg_color") @Expose val bgColor: ColorData? = null,
    @SerializedName("border_color") @Expose val borderColor: ColorData? = null,
    @SerializedName("subtitle2") @Expose val subtitle2Data: TextData? = null,
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("comparison_hash") @Expose val comparisonHash: String? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null
) : BaseSnippetData(), UniversalRvData
