/*
 * Gson model of a paged list response: optional header, snippet results and footer, a bottom
 * button and a bottom container, and page config, with tracking data inherited from
 * BaseTrackingData.
 */
package com.application.zomato.genericHeaderFragmentComponents.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every parameter has a default, so the class gets a no-argument constructor; keys missing from
 * the JSON keep null, or false for hasMore.
 */
data class HomeListGenericResponse(
    @Expose @SerializedName("has_more") val hasMore: Boolean = false,
    @Expose @SerializedName("header") val header: SnippetResponseData? = null,
    @Expose @SerializedName("results") val results: List<SnippetResponseData>? = null,
    @Expose @SerializedName("footer") val footer: SnippetResponseData? = null,
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomButtonContainer? = null,
    @Expose @SerializedName("page_config") val pageConfig: HomeListGenericResponseConfig? = null
) : BaseTrackingData()
