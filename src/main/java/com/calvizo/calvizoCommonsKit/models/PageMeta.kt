/*
 * Holds page identity (id, name, revision, variation, layout) plus free-form custom_data read from
 * JSON. customData values are untyped Any?, so readers must check and cast each entry.
 */
package com.calvizo.calvizoCommonsKit.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageMeta(
    @Expose
    @SerializedName("id")
    val pageId: String? = null,
    @Expose
    @SerializedName("name")
    val name: String? = null,
    @Expose
    @SerializedName("revision_id")
    val revisionId: String? = null,
    @Expose
    @SerializedName("title")
    val title: String? = null,
    @Expose
    @SerializedName("variation_id")
    val variationId: String? = null,
    @Expose
    @SerializedName("layout_id")
    val layoutId: String? = null,
    @Expose
    @SerializedName("custom_data")
    val customData: HashMap<String, Any?>? = null,
    ) : Serializable
