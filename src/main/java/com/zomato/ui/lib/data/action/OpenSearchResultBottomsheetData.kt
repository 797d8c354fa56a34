/*
 * Describes a search result bottom sheet: URL and post body, header, height ratio and a nested
 * page config, all nullable.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * heightRatio is stored as given; no range check happens here.
 */
data class OpenSearchResultBottomsheetData(
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("header_data")
    @Expose
    val header: HeaderData? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    @SerializedName("height_ratio")
    @Expose
    val heightRatio: Float? = null,
    @SerializedName("page_config")
    @Expose
    val pageConfig: PageConfig? = null
) : Serializable {

    /**
     * Must be Serializable because the outer class holds it as a field.
     */
    data class PageConfig(
        @SerializedName("page_type")
        @Expose
        val pageType: String? = null,

        @SerializedName("should_hide_header")
        @Expose
        val shouldHideHeader: Boolean? = null
    ) : Serializable
}
