/*
 * Gson model pairing a list of SnippetResponseData payloads with a CartSnippetItemPostitionData
 * position; both stay null when their keys are absent.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.snippets.SnippetResponseData
import java.io.Serializable

data class CartSnippetItem(
    @Expose @SerializedName("position") val position: CartSnippetItemPostitionData? = null,
    @Expose @SerializedName("snippets") val snippets: List<SnippetResponseData>? = null
) : Serializable
