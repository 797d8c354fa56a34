/*
 * Pairs a page_type with its postback_params. Neither has a default, so Kotlin callers must pass
 * both, even as null.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class EditionRefreshPagesModel(
    @SerializedName("page_type") @Expose val pageType: String?,
    @SerializedName("postback_params") @Expose val postbackParams: String?
) : Serializable
