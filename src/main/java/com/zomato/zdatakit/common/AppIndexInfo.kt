/*
 * Models app-indexing metadata parsed from JSON by Gson, with one optional section per page kind,
 * each carrying text and URLs. Both classes are Serializable and marked @Keep.
 */
package com.zomato.zdatakit.common

import androidx.annotation.Keep
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class AppIndexInfo(
    @SerializedName("book") @Expose var book: AppIndexInfoSection? = null,
    @SerializedName("default") @Expose var defaultInfo: AppIndexInfoSection? = null,
    @SerializedName("menu") @Expose var menu: AppIndexInfoSection? = null,
    @SerializedName("order") @Expose var order: AppIndexInfoSection? = null,
    @SerializedName("photos") @Expose var photos: AppIndexInfoSection? = null,
    @SerializedName("reviews") @Expose var reviews: AppIndexInfoSection? = null
): Serializable {
    /**
     * Also Serializable, since Java serialization of AppIndexInfo writes its section fields too;
     * each field stays null when its key is missing.
     */
    @Keep
    data class AppIndexInfoSection(
        @SerializedName("app_short_url") @Expose var appShortUrl: String? = null,
        @SerializedName("description") @Expose var description: String? = null,
        @SerializedName("title") @Expose var title: String? = null,
        @SerializedName("web_long_url") @Expose var webLongUrl: String? = null,
        @SerializedName("web_short_url") @Expose var webShortUrl: String? = null
    ): Serializable
}
