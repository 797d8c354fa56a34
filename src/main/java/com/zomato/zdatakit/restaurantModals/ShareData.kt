/*
 * Serializable Gson model with a share link, a show flag and share text, all read-only and null
 * until deserialized.
 */
package com.zomato.zdatakit.restaurantModals

import android.text.TextUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class ShareData : Serializable {
    @SerializedName("link")
    @Expose
    val link: String? = null

    @SerializedName("should_show")
    @Expose
    val shouldShow: Int? = null

    @SerializedName("text")
    @Expose
    val text: String? = null

    fun getSharableText(): String? {
        // Returns null unless both parts are non-empty; text "Hi " with link "abc" gives "Hi abc".
        if (TextUtils.isEmpty(link) || TextUtils.isEmpty(text)) {
            return null
        }

        return text + "" + link
    }
}
