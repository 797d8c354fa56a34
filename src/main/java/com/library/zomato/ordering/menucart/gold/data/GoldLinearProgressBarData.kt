/*
 * Pairs an optional button with an optional progress bar, both read from JSON.
 */
package com.library.zomato.ordering.menucart.gold.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData

/**
 * The progress bar comes from the key progress, unlike progress_bar in the grid variant.
 */
data class GoldLinearProgressBarData(
    @Expose @SerializedName("button") val buttonData: ButtonData? = null,
    @Expose @SerializedName("progress") val progressBarData: ProgressBarData? = null
)
