/*
 * Holds optional tab page settings mapped from JSON keys by Gson, and is Serializable so it can be
 * passed whole.
 */
package com.zomato.ui.lib.data.tab

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ExtraData(
    @SerializedName("webview_url") @Expose val webviewUrl: String? = null,
    @SerializedName("navigation_bar_type") @Expose val navigationBarType: String? = NAVIGATION_BAR_TYPE_OPAQUE,
    @SerializedName("title") @Expose val title: String? = null,
    @SerializedName("track_id") @Expose val trackId: String? = null
) : Serializable {
  companion object {
    /**
     * Default for navigationBarType when no value is given; an explicit null still replaces it.
     */
    const val NAVIGATION_BAR_TYPE_OPAQUE = "opaque"
  }
}
