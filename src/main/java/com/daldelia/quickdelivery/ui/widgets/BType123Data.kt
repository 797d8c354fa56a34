/*
 * Wraps one Product with an optional deeplink string and snippet configuration for a widget read
 * from JSON.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * product has no default value, so every constructor call must pass it, even as null.
 */
data class BType123Data(
        @Expose @SerializedName("product") val product: Product?,
        @Expose @SerializedName("deeplink") val deeplink: String? = null,
        @Expose @SerializedName("snippet_config") val snippetConfig: SnippetConfig? = null
) : BaseWidgetData()
