/*
 * Holds the parsed JSON for a widget with a title, a subtitle and a right button, built from the
 * atomiclib TextData, ButtonData and SnippetConfig types.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * title, subtitle and rightButton have no defaults, so Kotlin callers must pass them; only
 * snippetConfig defaults to null.
 */
data class BType237Data(
    @SerializedName("title")
    @Expose
    val title: TextData?,
    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData?,
    @SerializedName("right_button")
    @Expose
    val rightButton: ButtonData?,
    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null
) : BaseWidgetData()
