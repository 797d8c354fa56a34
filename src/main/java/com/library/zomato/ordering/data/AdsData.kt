/*
 * Ads block with a list of restaurant snippets and a header string read from JSON; both setters
 * are private, so Gson fills them.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData

class AdsData {
    @SerializedName("restaurants")
    @Expose
    var restaurants: List<SnippetResponseData>? = null
        private set
    @SerializedName("header")
    @Expose
    var header: String? = null
        private set
}
