/*
 * Tracking-aware model that holds the expanded and collapsed texts of a subtitle, both optional.
 */
package com.library.zomato.ordering.data

import com.application.zomato.location.LocationHelpers
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData

/**
 * Because this is a data class, equality and hashing use only the two texts and not the fields
 * inherited from BaseTrackingData.
 */
data class SubtitleData(
        @SerializedName("expanded_text") @Expose val expandedText: TextData? = null,
        @SerializedName("collapsed_text") @Expose val collapsedText: TextData? = null
): BaseTrackingData() {
    override fun toString(): String = LocationHelpers.concatTexts("SubtitleData(expandedText=", expandedText, ", collapsedText=", collapsedText, ")")
}
