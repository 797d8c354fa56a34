package com.zomato.ui.lib.utils.rv.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class TextSnippetType2Data(
    @SerializedName("left_subtitle") @Expose val leftSubtitle: String? = null,
    @SerializedName("left_label") @Expose val leftTitle: TextData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null,
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("right_title") @Expose val rightTitle: TextData? = null,
    @SerializedName("right_subtitle") @Expose val rightSubtitle: String? = null,
    @SerializedName("click_action") @Expose val actionItemData: ActionItemData? = null
) : BaseSnippetData(), UniversalRvData
