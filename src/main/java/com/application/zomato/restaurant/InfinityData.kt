/*
 * Gson model for one image card: an image string, four styled texts, a plain footer string and a
 * deeplink. Every field is nullable and stays null when its key is absent.
 */
package com.application.zomato.restaurant

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

class InfinityData : Serializable {
    @SerializedName("image")
    @Expose
    val image: String? = null

    @SerializedName("title")
    @Expose
    val title: TextData? = null

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

    @SerializedName("left_detail_text")
    @Expose
    val leftDetailText: TextData? = null

    @SerializedName("right_detail_text")
    @Expose
    val rightDetailText: TextData? = null

    @SerializedName("footer_text")
    @Expose
    val footerText: String? = null

    /**
     * Kept as a raw string; nothing here parses or checks it.
     */
    @SerializedName("deeplink")
    @Expose
    val deepLink: String? = null
}
