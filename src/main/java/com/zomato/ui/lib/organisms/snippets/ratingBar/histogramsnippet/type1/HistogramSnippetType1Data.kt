package com.zomato.ui.lib.organisms.snippets.ratingBar.histogramsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * One histogram row: a label (title), a bar filled to progressBarData's progress, and its value
 * (subtitle).
 */
data class HistogramSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("subtitle") @Expose val subtitleData: TextData? = null,
    @SerializedName("progress_bar") @Expose val progressBarData: ProgressBarData? = null
) : BaseSnippetData(), UniversalRvData
