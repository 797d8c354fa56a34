package com.library.zomato.ordering.home.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * The collapsed (floating) state of a media overlay: collapsedDimenRatio sizes the floating video
 * as a share of the screen width (type "width") or of the screen height (any other type).
 */
data class CollapsedData(

    @SerializedName("dimension_ratio")
    @Expose
    val collapsedDimenRatio: DimenRatio? = null

) : BaseTrackingData() {

    data class DimenRatio(
        @SerializedName("type")
        @Expose
        val type: String? = null,
        @SerializedName("ratio")
        @Expose
        val ratio: Float? = null
    ) : Serializable
}
