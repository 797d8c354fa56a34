/*
 * Holds the JSON payload of a widget with a title, subtitle, call-to-action text, a state string
 * and a SnippetConfig, which Gson maps from snake_case keys onto these fields.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * Every field defaults to null, so a key missing from the JSON leaves its field null.
 */
data class BType168Data(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("cta_text") val ctaText: String? = null,
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null
) : BaseWidgetData()
