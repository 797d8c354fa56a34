/*
 * Recycler view item for a single tag, parsed from JSON as a type string plus an optional payload
 * with id, text, text colour and post key. Every field is nullable and defaults to null.
 */
package com.library.zomato.ordering.feed.snippet.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

data class SingleTagSnippetDataContainer(
    @SerializedName("type") @Expose val type: String? = null,
    @SerializedName("data") @Expose val data: Data? = null,
) : UniversalRvData {
    class Data(
        @SerializedName("id") @Expose val id: Int? = null,
        @SerializedName("text") @Expose val text: String? = null,
        @SerializedName("text_color") @Expose val textColor: ColorData? = null,
        @SerializedName("post_key") @Expose val postKey: String? = null
    )
}
