/*
 * Models a feed tag that Gson reads from JSON: a type string, an optional nested type-and-text
 * payload, and a list of single-tag containers.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FeedTagData(

        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("data") @Expose val data: Data? = null,
        @SerializedName("items") @Expose val items: List<SingleTagSnippetDataContainer>? = null

    ) {

    /**
     * Declared inner, so each instance keeps a reference to the enclosing FeedTagData it belongs
     * to.
     */
    inner class Data(

        @SerializedName("type") @Expose val type: String? = null,
        @SerializedName("text") @Expose val text: String? = null

    )

    companion object {
        const val FEED_TAG_TYPE_NEGATIVE = "NEGATIVE"
        const val FEED_TAG_TYPE_POSITIVE = "POSITIVE"
    }
}
