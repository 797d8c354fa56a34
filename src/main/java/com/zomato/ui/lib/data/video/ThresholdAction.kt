package com.zomato.ui.lib.data.video

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import java.io.Serializable

/**
 * An action run once playback passes [threshold], a fraction (0..1) of the video's duration.
 */
data class ThresholdAction(
    @SerializedName("threshold") @Expose val threshold: Double? = null,
    @SerializedName("success_action") @Expose val successAction: ActionItemData? = null
) : Serializable
