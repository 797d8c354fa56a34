/*
 * Pairs a highlight setting with a list of expand configurations, both read from JSON by Gson.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * expandConfigs is read from the singular expand_config key but holds a list. Both fields are null
 * when their keys are absent.
 */
data class CategoryConfig(
                          @field:Expose
                          @SerializedName("highlight")
                          val highlight: HighlightData? = null,
                          @field:Expose
                          @SerializedName("expand_config")
                          val expandConfigs: List<ExpandConfig>? = null) : Serializable{
}
