/*
 * Gson maps one nutrient entry onto this model: a title, two subtitles and a progress bar. It is
 * Serializable.
 */
package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import java.io.Serializable

/**
 * JSON "subtitle1" fills subtitle1Data. Every field is optional and stays null when its key is
 * absent.
 */
data class NutrientsData(
        @SerializedName("title")
        @Expose
        val titleData: TextData? = null,
        @SerializedName("subtitle")
        @Expose
        val subtitleData: TextData? = null,
        @SerializedName("subtitle1")
        @Expose
        val subtitle1Data: TextData? = null,
        @SerializedName("progress_bar")
        @Expose
        val progressBarData: ProgressBarData? = null
) : Serializable
