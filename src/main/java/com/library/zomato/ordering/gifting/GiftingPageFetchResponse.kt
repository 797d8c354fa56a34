/*
 * Gson model for the gifting page: postback params, header banner, title, snippet items, bottom
 * button and an enable flag, all nullable and defaulting to null.
 */
package com.library.zomato.ordering.gifting

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.rv.data.SectionHeaderData

import java.io.Serializable

open class GiftingPageFetchResponse(
        @Expose @SerializedName("postback_params")
        val postbackParams: GiftingContextualParamsData? = null,
        @Expose @SerializedName("header_banner")
        val headerBanner: ImageData? = null,
        @Expose @SerializedName("title_snippet")
        val titleSnippet:SectionHeaderData? = null,
        @Expose @SerializedName("items")
        val items: List<SnippetResponseData>? = null,
        @Expose @SerializedName("button_data")
        val bottomButton: ButtonData? = null,
        @Expose @SerializedName("gifting_enabled")
        val gifting_enabled: Boolean? = null
) : Serializable {
    /**
     * Outer wrapper that matches the JSON's top-level response key; Retrofit calls return this
     * type, and callers read its response.
     */
    class Container : Serializable{
        @Expose @SerializedName("response")
        var response : GiftingPageFetchResponse? = null
            /**
             * The setter is private, so only Gson's reflection fills it during parsing.
             */
            private set
    }
}
