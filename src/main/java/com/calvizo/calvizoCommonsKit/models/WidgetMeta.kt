/*
 * Serializable widget metadata that Gson fills from snake_case JSON keys: ids, title, position, a
 * free-form custom data map and an impression interval.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Open so subclasses can extend it; position is the only var, so it alone can change after
 * construction, and impressionInterval defaults to 0 rather than null.
 */
open class WidgetMeta(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("name") val name: String? = null,
    @Expose @SerializedName("revision_id") val revisionId: String? = null,
    @Expose @SerializedName("variation_id") val variationId: String? = null,
    @Expose @SerializedName("title") val title: String? = null,
    @Expose
    @SerializedName("position")
    var position: Int? = null,
    @Expose @SerializedName("custom_data") val customData: HashMap<String, Any>? = null,
    @Expose @SerializedName("minimum_time_between_impressions") val impressionInterval: Long? = 0L) : Serializable
