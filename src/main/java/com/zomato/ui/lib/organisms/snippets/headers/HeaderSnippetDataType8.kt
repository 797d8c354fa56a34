package com.zomato.ui.lib.organisms.snippets.headers

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

/**
 * Header type 8: a nested snippet (a SnippetItemListResponse rail) shown as the header, below the
 * inset, over the nested list's background gradient.
 */
data class HeaderSnippetDataType8(
    @Expose
    @SerializedName("data")
    val data: SnippetResponseData? = null
) : Serializable
