package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

/**
 * Java serialization of this object fails if any map value is not itself Serializable. Every map
 * is null unless set.
 */
data class BaseTrackingData(
        @Expose @SerializedName("widget_meta") var widgetMeta: HashMap<String, Any>? = null,
        @Expose @SerializedName("impression_map") var impressionMap: HashMap<String, Any>? = null,
        @Expose @SerializedName("click_map") var clickMap: HashMap<String, Any>? = null,
        @Expose @SerializedName("entry_source_map") var entrySourceMap: HashMap<String, Any>? = null,
        @Expose @SerializedName("common_attributes") var commonAttributes: HashMap<String, Any>? = null,
        @Expose @SerializedName("interactions_map") var interactionsMap: HashMap<String, HashMap<String, Any>>? = null
) : Serializable
