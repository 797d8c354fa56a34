/*
 * Describes one selected entity read from JSON: its group and entity ids, rank, price, item
 * metadata and tag slugs. Each field is nullable and defaults to null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The metadata key fills trackingMetadata, which is private, yet the generated equals, hashCode
 * and toString still use it.
 */
data class SelectedEntityData(
    @Expose
    @SerializedName("group_id")
    val groupId: String? = null,

    @Expose
    @SerializedName("entity_id")
    val entityId: String? = null,

    @Expose
    @SerializedName("rank")
    val rank: Int? = null,

    @Expose
    @SerializedName("price")
    val price: Double? = null,

    @Expose
    @SerializedName("item_metadata")
    val itemMetadata: String? = null,

    @Expose
    @SerializedName("tag_slugs")
    val tagIds: List<String>? = null,

    @Expose
    @SerializedName("metadata")
    private var trackingMetadata: String? = null
) : Serializable
