/*
 * Holds a widget payload of a title, a subtitle and a SnippetConfig, each read by Gson from its
 * own key.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * Each field is null when its key is absent, and the shape matches BType168Data without cta_text
 * and state.
 */
data class BType214Data(
    @Expose @SerializedName("title") val title: String? = null,
    @Expose @SerializedName("subtitle") val subtitle: String? = null,
    @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null
) : BaseWidgetData()
