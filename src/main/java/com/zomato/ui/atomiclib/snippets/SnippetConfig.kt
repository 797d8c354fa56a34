/*
 * Holds per-snippet display settings that Gson reads from JSON: visibility, top and bottom
 * separators, corner radii, highlight, border, and the offset and snapshot flags. Being
 * Serializable, an instance can be carried inside serialized state.
 */
package com.zomato.ui.atomiclib.snippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.Border

import java.io.Serializable

/**
 * Every property has a default, so an instance can be built with no arguments. shouldHide, both
 * radii and highlightData are var, so callers can change them after parsing.
 */
data class SnippetConfig(
        @Expose @SerializedName("identifier") val identifier: String? = null,
        @Expose @SerializedName("should_hide") var shouldHide: Boolean? = false,
        @Expose @SerializedName("top_separator") val topSeparator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("bottom_separator") val bottomSeparator: SnippetConfigSeparator? = null,
        @Expose @SerializedName("top_radius") var topRadius: Float? = null,
        @Expose @SerializedName("bottom_radius") var bottomradius: Float? = null,
        @Expose @SerializedName("highlight") var highlightData: SnippetHighlightData? = null,
        @Expose @SerializedName("border_data") val border: Border? = null,
        @Expose @SerializedName("should_remove_offset") val shouldRemoveOffset: Boolean? = null,
        @Expose @SerializedName("should_include_in_snapshot") val shouldIncludeInSnapshot: Boolean? = null
) : Serializable
