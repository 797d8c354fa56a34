/*
 * Holds the parsed visibility and corner-radius settings for one section, keyed by its identifier.
 */
package com.zomato.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * shouldHide is mutable, so it can be flipped after parsing, and it stays null when the key is
 * absent. The two cache flags instead default to false.
 */
data class CrystalSectionVisibility(
    @SerializedName("identifier")
    @Expose
    val identifier: String? = null,
    @SerializedName("should_hide")
    @Expose
    var shouldHide: Boolean? = null,
    @SerializedName("should_cache_visibility_locally")
    @Expose
    val shouldCacheVisibilityLocally: Boolean? = false,
    @SerializedName("should_cache_visibility_globally")
    @Expose
    val shouldCacheVisibilityGlobally: Boolean? = false,
    @SerializedName("bottom_radius")
    @Expose
    val bottomRadius: Float? = null,
    @SerializedName("top_radius")
    @Expose
    val topRadius: Float? = null
): Serializable
