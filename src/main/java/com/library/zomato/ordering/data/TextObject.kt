/*
 * Holds text, short text and color strings from JSON whose getters turn a missing or null value
 * into an empty string, so readers never see null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TextObject : Serializable {

    @SerializedName("short_text")
    @Expose
    val shortText: String? = null

    get() {
        return field ?: ""
    }

    @SerializedName("text")
    @Expose
    var text: String? = null

    get() {
        return field ?: ""
    }

    @SerializedName("color")
    @Expose
    var color: String? = null

    get() {
        return field ?: ""
    }

}
