/*
 * Gson model holding an optional bottom button, with tracking fields inherited from
 * BaseTrackingData; MediaOverlay reads it from its expanded_data key.
 */
package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

data class ExpandedData(

    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData?

) : BaseTrackingData()
