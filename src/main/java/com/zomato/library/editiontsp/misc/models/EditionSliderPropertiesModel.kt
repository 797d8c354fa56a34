/*
 * Holds a slider's numeric settings, read from the JSON object under the slider key.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * value is var so the current position can be updated after parsing.
 */
data class EditionSliderPropertiesModel(
    @SerializedName("max") @Expose val maxSteps: Int?,
    @SerializedName("step") @Expose val step: Int?,
    @SerializedName("value") @Expose var value: Int?
) : Serializable
