/*
 * Carries a title, left and right headers, a shipment icon URI and a SnippetConfig for a widget,
 * each bound to a JSON key through Gson annotations.
 */
package com.daldelia.quickdelivery.ui.widgets

import androidx.annotation.Keep
import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.snippets.SnippetConfig

/**
 * The four string fields are var, so they can be reassigned after parsing, while snippetConfig is
 * val. Every field may be null.
 */
@Keep
data class BType114Data(
    @SerializedName("title")
    @Expose
    var title: String? = null,

    @SerializedName("left_header")
    @Expose
    var leftHeader: String? = null,

    @SerializedName("right_header")
    @Expose
    var rightHeader: String? = null,

    @SerializedName("shipment_icon_uri")
    @Expose
    var shipmentIconUri: String? = null,

    @Expose
    @SerializedName("snippet_config")
    val snippetConfig: SnippetConfig? = null

) : BaseWidgetData()
