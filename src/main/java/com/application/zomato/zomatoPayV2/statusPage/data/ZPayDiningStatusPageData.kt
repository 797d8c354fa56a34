/*
 * Top-level status response that Gson fills from JSON and that extends BaseTrackingData; it nests
 * the header, polling, bottom-container and animated-view models beside a snippet list and a
 * success action.
 */
package com.application.zomato.zomatoPayV2.statusPage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.snippets.SnippetResponseData

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent keys stay null.
 * If both result and results appear, Gson keeps whichever it reads last.
 */
data class ZPayDiningStatusPageData(
    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("postback_params")
    @Expose
    val postbackParams: String? = null,

    @SerializedName("header")
    @Expose
    val header: ZPayDiningStatusPageHeader? = null,

    @SerializedName("result", alternate = ["results"])
    @Expose
    val items: List<SnippetResponseData>? = null,

    @SerializedName("polling")
    @Expose
    val polling: ZPayDiningStatusPollData? = null,

    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: ZPayDiningStatusPageBottomContainer? = null,

    @SerializedName("animated_view")
    @Expose
    val animatedView: ZPayDiningStatusAnimatedView? = null,

    @SerializedName("success_action")
    @Expose
    val successAction: ActionItemData? = null,

    ) : BaseTrackingData() {

    /**
     * status is a raw string that is compared against these values; null or any other value
     * matches none of them.
     */
    companion object Status {
        const val SUCCESS = "success"
        const val FAILURE = "failure"
        const val PENDING = "pending"
    }
}
