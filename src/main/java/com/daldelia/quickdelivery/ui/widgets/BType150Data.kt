/*
 * Holds a widget's title, footer and snippet configuration as Gson-mapped fields; every field is
 * nullable and defaults to null, so absent JSON keys leave it null.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig

data class BType150Data(
    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("footer")
    @Expose
    val footer: Footer? = null,

    @SerializedName("snippet_config")
    @Expose
    val snippetConfig: SnippetConfig? = null
) : BaseWidgetData()
