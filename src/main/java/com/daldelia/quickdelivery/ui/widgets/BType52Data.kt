/*
 * Describes a grid of image tiles. column_count and the items list come from JSON, and each Item
 * carries its own image, aspect ratio, title and two link strings.
 */
package com.daldelia.quickdelivery.ui.widgets

import com.calvizo.calvizoCommonsKit.models.BaseWidgetData
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * clickSource and scaleType are typed Any?, so Gson fills them with whatever shape the JSON holds:
 * a number 2 becomes the Double 2.0 and an object becomes a map.
 */
data class BType52Data(@Expose @SerializedName("click_source") val clickSource: Any? = null,
                       @Expose @SerializedName("column_count") val columnCount: Int? = null,
                       @Expose @SerializedName("items") val items: List<Item>? = null,
                       @Expose @SerializedName("scale_type") val scaleType: Any? = null,
                       @Expose @SerializedName("view_type") val viewType: String? = null,
                       @Expose @SerializedName("widget_name") val widgetName: String? = null) : BaseWidgetData() {
    /**
     * Read once for each entry of items; a missing aspect_ratio stays null rather than 0.
     */
    data class Item(@Expose @SerializedName("aspect_ratio") val aspectRatio: Double? = null,
                    @Expose @SerializedName("deeplink") val deeplink: String? = null,
                    @Expose @SerializedName("id") val id: String? = null,
                    @Expose @SerializedName("image") val image: String? = null,
                    @Expose @SerializedName("image_title") val imageTitle: String? = null,
                    @Expose @SerializedName("web_deeplink") val webDeeplink: String? = null
    )
}
