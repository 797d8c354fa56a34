package com.daldelia.blinkitanalytics.base

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.HashMap

/**
 * Java serialization of this object fails if any map value is not itself Serializable. Every map
 * is null unless set; map values may be null (the builders put null for absent fields).
 */
data class BaseTrackingData(
        @Expose @SerializedName("widget_meta") var widgetMeta: HashMap<String, Any?>? = null,
        @Expose @SerializedName("impression_map") var impressionMap: Map<String, Any?>? = null,
        @Expose @SerializedName("click_map") var clickMap: Map<String, Any?>? = null,
        @Expose @SerializedName("entry_source_map") var entrySourceMap: Map<String, Any?>? = null,
        @Expose @SerializedName("common_attributes") var commonAttributes: Map<String, Any?>? = null,
        @Expose @SerializedName("interactions_map") var interactionsMap: Map<String, Map<String, Any?>?>? = null
) : Serializable
