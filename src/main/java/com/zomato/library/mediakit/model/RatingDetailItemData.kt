/*
 * Gson-mapped row of a rating breakdown: an optional leading title, trailing title and progress
 * bar, each nullable and defaulting to null when its JSON key is absent.
 */
package com.zomato.library.mediakit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

import java.io.Serializable

data class RatingDetailItemData(
    @SerializedName("leading_title") @Expose val leadingTitle: TextData? = null,
    @SerializedName("trailing_title") @Expose val trailingTitle: TextData? = null,
    @SerializedName("progress_bar") @Expose val progressBarData: ProgressBarData? = null
): Serializable
