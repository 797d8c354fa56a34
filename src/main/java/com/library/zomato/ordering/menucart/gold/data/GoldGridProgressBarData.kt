/*
 * Holds a title, a subtitle and a progress bar, each optional and bound from JSON.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

/**
 * The subtitle is read from the key subtitle1, not subtitle.
 */
data class GoldGridProgressBarData(
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle1") val subtitleData: TextData? = null,
    @Expose @SerializedName("progress_bar") val progressBarData: ProgressBarData? = null
)
