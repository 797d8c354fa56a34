/*
 * Carries web view settings parsed from JSON: checkout, listen and popup URLs, a title, a popup
 * duration and a request type.
 */
package com.zomato.library.editiontsp.misc.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No field has a default, so an absent key arrives as null and callers must allow for it.
 */
data class EditionWebViewData(
    @Expose @SerializedName("checkout_url") val checkoutURL: String?,
    @Expose @SerializedName("listen_url") val listenURL: String?,
    @Expose @SerializedName("title") val webViewTitle: String?,
    @Expose @SerializedName("popup_url") val popupURL: String?,
    @Expose @SerializedName("popup_duration") val popupDuration: Int?,
    @Expose @SerializedName("popup_request_type") val popupRequestType: String?
) : Serializable
